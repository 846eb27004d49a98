#!/bin/bash
# start.sh: start the program. Starts the stand-ins on this machine: the REST server and Stripe's API
# host (stubs/server), S3 (stubs/s3) and AWS IoT (stubs/iot; both installed here with npm if they are
# not yet), then runs the app under Robolectric (src/test/.../launcher/AppLauncher), whose application
# writes the app's own test-server settings to point at the stand-in before it starts. Prints the
# screen the app reaches and its texts, and saves target/screenshot.png.
set -euo pipefail
cd "$(dirname "$0")/.."
stubs/tls/make-cert.sh target/tls  # the outside-host stand-ins' certificate (stubs/hosts)
pids=; tmp=$(mktemp -d); trap 'kill $pids 2>/dev/null || true; rm -rf "$tmp"' EXIT
# waits until the stand-in's log ($1) has a line starting with $2
ready() { for _ in $(seq 100); do grep -q "^$2" "$1" && return; sleep 0.1; done; cat "$1"; exit 1; }
python3 stubs/server/rest_server.py --port 0 > "$tmp/rest.log" 2>&1 & pids="$pids $!"
# Stripe's API host (api.stripe.com on 127.0.0.5:443, stubs/hosts), for the card token call
python3 stubs/server/stripe_server.py --cert target/tls/cert.pem --key target/tls/key.pem > "$tmp/stripe.log" 2>&1 & pids="$pids $!"
[ -d stubs/s3/node_modules ] || npm ci --prefix stubs/s3 --silent
mkdir "$tmp/s3"; stubs/s3/s3-stand-in.sh "$tmp/s3" > "$tmp/s3.log" 2>&1 & pids="$pids $!"
# the AWS IoT stand-in (MQTT broker, device shadow, devices)
[ -d stubs/iot/node_modules ] || npm ci --prefix stubs/iot --silent
node stubs/iot/iot-stand-in.js --cert target/tls/cert.pem --key target/tls/key.pem > "$tmp/iot.log" 2>&1 & pids="$pids $!"
ready "$tmp/s3.log" "S3rver listening"; ready "$tmp/stripe.log" "listening on "; ready "$tmp/iot.log" 'listening on '; ready "$tmp/rest.log" 'listening on '
url=$(sed -n 's/^listening on //p' "$tmp/rest.log" | head -1)
echo "REST stand-in: $url"
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Drest.url="$url" \
  -Dsurefire.useFile=false -DtrimStackTrace=false | grep -v '^\[' || true
