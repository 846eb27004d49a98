#!/usr/bin/env python3
"""aar-res-fix.py AAR_DIR... : make unpacked AAR res/values*/*.xml readable by Debian's aapt1.
- <id name="x"/>            -> <item type="id" name="x"/>   (aapt2 shorthand)
- duplicate <attr> inside one <declare-styleable> are dropped (aapt2 tolerates them, aapt1 does not)
- format= is dropped from <attr name="android:..."> (aapt1: "has already been defined")
- layouts: forward references @id/x become @+id/x (aapt1 resolves ids in file order)
- <dimen name="x">30%</dimen> becomes <item type="dimen" format="fraction" ...> (aapt1: "Fraction types not allowed")
- res folders for API 30 and up (material's -v31 ones name the API 31 system colours) are dropped:
  the framework given to aapt is API 29
- <macro> elements (aapt2, material >= 1.7) are dropped and @macro/x references inlined"""
import sys, os, re, glob
import shutil
for aar in sys.argv[1:]:
    for d in glob.glob(os.path.join(aar, 'res', '*-v[0-9]*')):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
    files = glob.glob(os.path.join(aar, 'res', 'values*', '*.xml'))
    macros = {}
    for f in files:
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    for f in files:
        s = open(f, encoding='utf-8').read(); o = s
        s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', s, flags=re.S)
        for _ in range(3):
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        def dedupe(m):
            seen = set(); out = []
            for part in re.split(r'(<attr\b[^>]*?(?:/>|>.*?</attr>))', m.group(2), flags=re.S):
                n = re.match(r'<attr\b[^>]*\bname="([^"]+)"', part)
                if n:
                    if n.group(1) in seen: continue
                    seen.add(n.group(1))
                out.append(part)
            return m.group(1) + ''.join(out) + m.group(3)
        s = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s)
        s = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', dedupe, s, flags=re.S)
        if s != o: open(f, 'w', encoding='utf-8').write(s)
    for f in glob.glob(os.path.join(aar, 'res', 'layout*', '*.xml')) + glob.glob(os.path.join(aar, 'res', 'xml*', '*.xml')):
        s = open(f, encoding='utf-8').read(); o = s
        s = re.sub(r'"@id/', '"@+id/', s)
        if s != o: open(f, 'w', encoding='utf-8').write(s)
