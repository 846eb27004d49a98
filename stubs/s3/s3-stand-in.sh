#!/bin/bash
# s3-stand-in.sh DATA_DIR: the stand-in for Amazon S3. Runs s3rver (npm, package.json here; `npm ci`
# installs it) over HTTPS on 127.0.0.2:443, the address stubs/hosts gives every bucket host, with the
# stand-ins' certificate (stubs/tls/make-cert.sh, made into target/tls), keeping the objects in DATA_DIR.
# It makes the app's buckets at its start: the REST stand-in's (its --bucket default and the
# configuration's logBucket) and the manifest's MC_BUCKETNAME_1. It accepts the key pair that the REST
# stand-in's /v1/clients/sts hands out (s3rver's own). Prints "S3rver listening on ..." once it serves.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd); tls="$here/../../target/tls"
exec node "$here/node_modules/s3rver/bin/s3rver.js" -d "$1" -a 127.0.0.2 -p 443 \
  --key "$tls/key.pem" --cert "$tls/cert.pem" \
  --configure-bucket nv-stand-in-media --configure-bucket nv-stand-in-client-logs \
  --configure-bucket mynetvue-motioncapture
