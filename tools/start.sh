#!/bin/bash
# start.sh: start the program. Starts the REST server stand-in (stubs/server) and the S3 stand-in
# (stubs/s3, installed here with npm if it is not yet) on this machine, then
# runs the app under Robolectric (src/test/.../launcher/AppLauncher), whose application writes the
# app's own test-server settings to point at the stand-in before it starts. Prints the screen the app
# reaches and its texts, and saves target/screenshot.png.
set -euo pipefail
cd "$(dirname "$0")/.."
stubs/tls/make-cert.sh target/tls  # the outside-host stand-ins' certificate (stubs/hosts)
log=$(mktemp); python3 stubs/server/rest_server.py --port 0 > "$log" 2>&1 &
server=$!; trap 'kill $server 2>/dev/null || true' EXIT
[ -d stubs/s3/node_modules ] || npm ci --prefix stubs/s3 --silent
s3data=$(mktemp -d); s3log=$(mktemp); stubs/s3/s3-stand-in.sh "$s3data" > "$s3log" 2>&1 &
s3=$!; trap 'kill $server $s3 2>/dev/null || true; rm -rf "$s3data"' EXIT
for _ in $(seq 100); do grep -q '^S3rver listening' "$s3log" && break; sleep 0.1; done
grep -q '^S3rver listening' "$s3log" || { cat "$s3log"; exit 1; }
for _ in $(seq 50); do grep -q '^listening on ' "$log" && break; sleep 0.1; done
url=$(sed -n 's/^listening on //p' "$log" | head -1)
[ -n "$url" ] || { cat "$log"; exit 1; }
echo "REST stand-in: $url"
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Drest.url="$url" \
  -Dsurefire.useFile=false -DtrimStackTrace=false | grep -v '^\[' || true
