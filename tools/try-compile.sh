#!/bin/bash
# try-compile.sh [ENTRY...] : compile with the given entries taken off tools/exclude.txt (no entry: the
# list emptied) in a build folder of its own, and print the number of errors. An entry is a line of the
# list or a path prefix: every line that starts with it is taken off.
# BUILD_DIR (default /tmp/try-build) chooses the folder; the log is BUILD_DIR.log.
cd "$(dirname "$0")/.." || exit 2
B=${BUILD_DIR:-/tmp/try-build}; mkdir -p "$B"; L="$B/exclude.txt"
if [ $# -eq 0 ]; then : > "$L"; else
  cp tools/exclude.txt "$L"
  for e in "$@"; do grep -v -F -e "$e" "$L" > "$L.new" || true; mv "$L.new" "$L"; done
fi
mvn -B -q -o compile -Dbuild.dir="$B" -Dexclude.file="$L" > "$B.log" 2>&1; rc=$?
k=$(grep -c '\[ERROR\] file://.*\.kt:' "$B.log"); j=$(grep -c '\[ERROR\] /.*\.java:\[' "$B.log")
echo "kotlin errors: $k, java errors: $j (exit $rc, log $B.log)"
