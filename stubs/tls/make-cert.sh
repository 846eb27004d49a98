#!/bin/bash
# make-cert.sh OUT_DIR: the TLS certificate of the outside-host stand-ins (S3, AWS IoT, Stripe), made at
# run time: OUT_DIR/cert.pem and key.pem, self-signed, naming every host in stubs/hosts, and
# OUT_DIR/trust.p12 (password changeit), the trust store that the tests and the start give the JVM.
# Made again only when stubs/hosts changes.
set -euo pipefail
out=$1; hosts="$(dirname "$0")/../hosts"
[ "$out/trust.p12" -nt "$hosts" ] && exit 0
mkdir -p "$out"
names=$(sed 's/#.*//' "$hosts" | awk '{for (i = 2; i <= NF; i++) if ($i != "localhost") print "DNS:" $i}' | paste -sd, -)
openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=stand-in -addext "subjectAltName=$names" \
  -keyout "$out/key.pem" -out "$out/cert.pem" 2>/dev/null
rm -f "$out/trust.p12"
keytool -importcert -noprompt -alias stand-in -file "$out/cert.pem" -keystore "$out/trust.p12" \
  -storetype PKCS12 -storepass changeit >/dev/null
