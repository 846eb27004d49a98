#!/bin/bash
# start.sh: start the program. Starts the REST server stand-in (stubs/server) and the camera stand-in
# (stubs/camera) on this machine, then
# runs the app under Robolectric (src/test/.../launcher/AppLauncher), whose application writes the
# app's own test-server settings to point at the stand-in before it starts. Prints the screen the app
# reaches and its texts, and saves target/screenshot.png.
set -euo pipefail
cd "$(dirname "$0")/.."
stubs/tls/make-cert.sh target/tls  # the outside-host stand-ins' certificate (stubs/hosts)
log=$(mktemp); python3 stubs/server/rest_server.py --port 0 > "$log" 2>&1 &
server=$!; trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 50); do grep -q '^listening on ' "$log" && break; sleep 0.1; done
url=$(sed -n 's/^listening on //p' "$log" | head -1)
[ -n "$url" ] || { cat "$log"; exit 1; }
echo "REST stand-in: $url"
# the cameras (stubs/camera): a camera and a doorbell that say hello to the REST stand-in, on loopback;
# the application points its LAN search at them (camera.address)
cameras=$(mktemp); java stubs/camera/CameraDevices.java --rest "$url" --address 127.0.0.1 --tls target/tls \
  --video src/main/assets/test/hevc_decoder_test --parent $$ \
  --camera 020300000000001 --camera 411600000000001:doorbell > "$cameras" 2>&1 &
for _ in $(seq 300); do grep -q '^listening on ' "$cameras" && break; sleep 0.1; done
grep -q '^listening on ' "$cameras" || { cat "$cameras"; exit 1; }
sed -n 's/^camera \([^ ]*\) \(.*\)/Camera stand-in: \1 (key \2)/p' "$cameras"
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Drest.url="$url" \
  -Dsurefire.useFile=false -DtrimStackTrace=false | grep -v '^\[' || true
