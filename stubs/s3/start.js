// start.js DATA_DIR: the stand-in for Amazon S3 (run by s3-stand-in.sh). s3rver (npm) serves the buckets
// over HTTPS on 127.0.0.2:443 with the stand-ins' certificate (target/tls) and keeps the objects in
// DATA_DIR; it makes the app's buckets at its start. One part of S3's upload that s3rver leaves out is
// added here: a body that the AWS SDK sends in aws-chunked encoding (x-amz-content-sha256:
// STREAMING-AWS4-HMAC-SHA256-PAYLOAD, each chunk "<hex size>;chunk-signature=...\r\n<data>\r\n") is
// stored as the data it carries.
'use strict';
const fs = require('fs');
const path = require('path');
const { Transform } = require('stream');
const S3rver = require('s3rver');

const BUCKETS = ['nv-stand-in-media', 'nv-stand-in-client-logs', 'mynetvue-motioncapture'];
const tls = path.join(__dirname, '..', '..', 'target', 'tls');

/** The data of an aws-chunked body, chunk by chunk. */
function dechunk() {
  let state = 'header';
  let size = 0;
  let buffer = Buffer.alloc(0);
  return new Transform({
    transform(data, encoding, callback) {
      buffer = Buffer.concat([buffer, data]);
      for (;;) {
        if (state === 'header') {
          const end = buffer.indexOf('\r\n');
          if (end < 0) break;
          size = parseInt(buffer.slice(0, end).toString().split(';')[0], 16);
          buffer = buffer.slice(end + 2);
          state = size > 0 ? 'data' : 'end';
        } else if (state === 'data') {
          if (buffer.length === 0) break;
          const part = buffer.slice(0, size);
          this.push(part);
          size -= part.length;
          buffer = buffer.slice(part.length);
          if (size === 0) state = 'crlf';
        } else if (state === 'crlf') {
          if (buffer.length < 2) break;
          buffer = buffer.slice(2);
          state = 'header';
        } else {
          buffer = Buffer.alloc(0);
          break;
        }
      }
      callback();
    },
  });
}

const server = new S3rver({
  directory: process.argv[2],
  address: '127.0.0.2',
  port: 443,
  key: fs.readFileSync(path.join(tls, 'key.pem')),
  cert: fs.readFileSync(path.join(tls, 'cert.pem')),
  configureBuckets: BUCKETS.map(name => ({ name })),
});
server.middleware.unshift((ctx, next) => {
  if ((ctx.get('x-amz-content-sha256') || '').startsWith('STREAMING-')) {
    ctx.request.req.headers['content-length'] = ctx.get('x-amz-decoded-content-length');
    ctx.req = ctx.req.pipe(dechunk());
  }
  return next();
});
server.run().then(({ address, port }) => console.log('S3rver listening on %s:%d', address, port));
