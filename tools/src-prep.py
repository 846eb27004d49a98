#!/usr/bin/env python3
"""src-prep.py EXCLUDE_FILE OUT_DIR SRC_DIR... : copy the .java/.kt files of each SRC_DIR into OUT_DIR,
less those that EXCLUDE_FILE names (the build's one exclusion list). A line of that file is a path under
a source dir: a file, a folder ending in '/', or a glob ('*' within a name, '**' across folders); text
after '#' is a comment. OUT_DIR is made anew only where a file changed, so incremental builds stay fast."""
import sys, os, re, shutil

def patterns(path):
    pats = []
    if os.path.isfile(path):
        for line in open(path, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if not line:
                continue
            if line.endswith('/'):
                line += '**'
            rx = re.escape(line).replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
            pats.append(re.compile(rx + '$'))
    return pats

def main():
    excl, out, srcs = sys.argv[1], sys.argv[2], sys.argv[3:]
    pats = patterns(excl)
    want = {}
    for src in srcs:
        if not os.path.isdir(src):
            continue
        for root, _, files in os.walk(src):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                rel = os.path.relpath(os.path.join(root, f), src).replace(os.sep, '/')
                if any(p.match(rel) for p in pats):
                    continue
                want[rel] = os.path.join(root, f)
    have = set()
    for root, _, files in os.walk(out):
        for f in files:
            have.add(os.path.relpath(os.path.join(root, f), out).replace(os.sep, '/'))
    for rel in have - set(want):
        os.remove(os.path.join(out, rel))
    for rel, src in want.items():
        dst = os.path.join(out, rel)
        if rel in have and os.path.getmtime(dst) >= os.path.getmtime(src) and os.path.getsize(dst) == os.path.getsize(src):
            continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(src, dst)
    print(f'src-prep: {len(want)} source files, {len(pats)} exclusion lines')

main()
