#!/bin/bash
# start.sh: start the program. Starts the REST server and Stripe stand-ins (stubs/server) on this machine, then
# runs the app under Robolectric (src/test/.../launcher/AppLauncher), whose application writes the
# app's own test-server settings to point at the stand-in before it starts. Prints the screen the app
# reaches and its texts, and saves target/screenshot.png.
set -euo pipefail
cd "$(dirname "$0")/.."
stubs/tls/make-cert.sh target/tls  # the outside-host stand-ins' certificate (stubs/hosts)
log=$(mktemp); python3 stubs/server/rest_server.py --port 0 > "$log" 2>&1 &
server=$!; trap 'kill $server 2>/dev/null || true' EXIT
# Stripe's API host (api.stripe.com on 127.0.0.5:443, stubs/hosts), for the card token call
python3 stubs/server/stripe_server.py --cert target/tls/cert.pem --key target/tls/key.pem > "$log.stripe" 2>&1 &
stripe=$!; trap 'kill $server $stripe 2>/dev/null || true' EXIT
for _ in $(seq 50); do grep -q '^listening on ' "$log" && break; sleep 0.1; done
url=$(sed -n 's/^listening on //p' "$log" | head -1)
[ -n "$url" ] || { cat "$log"; exit 1; }
echo "REST stand-in: $url"
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Drest.url="$url" \
  -Dsurefire.useFile=false -DtrimStackTrace=false | grep -v '^\[' || true
