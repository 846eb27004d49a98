#!/usr/bin/env python3
"""Stand-in for Stripe's API host (api.stripe.com), the part the app's payment SDK calls: POST /v1/tokens
turns a card into a card token (PaymentManagerImpl.addCard, before the app binds the card on the REST
stand-in). A plain stand-in: it charges nothing and keeps no state. It takes test publishable keys only
(Bearer pk_test_...), checks the card as Stripe's token call does (number by the Luhn sum, expiry not
past, CVC of 3 or 4 digits) and refuses Stripe's documented test-mode decline numbers; a refused card is
answered with Stripe's card error (HTTP 402), which the SDK turns into a CardException.

Served over HTTPS with the outside-host stand-ins' certificate (stubs/tls/make-cert.sh); stubs/hosts
maps api.stripe.com to 127.0.0.5. Several may serve one address at once (SO_REUSEPORT): they share no
state.

    python3 stubs/server/stripe_server.py --cert target/tls/cert.pem --key target/tls/key.pem [--host 127.0.0.5] [--port 443]

The first line on stdout is "listening on https://<host>:<port>".
"""
import argparse
import hashlib
import json
import secrets
import ssl
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

# Stripe's test-mode card numbers that are declined, with their decline codes.
DECLINED = {"4000000000000002": "generic_decline", "4000000000009995": "insufficient_funds",
            "4000000000009987": "lost_card", "4000000000009979": "stolen_card"}
BRANDS = (("4", "Visa"), ("34", "American Express"), ("37", "American Express"), ("5", "MasterCard"),
          ("2", "MasterCard"), ("6011", "Discover"), ("65", "Discover"), ("35", "JCB"), ("62", "UnionPay"))


class CardError(Exception):
    def __init__(self, code, message, param="", decline_code=None):
        super().__init__(message)
        self.body = {"type": "card_error", "code": code, "message": message, "param": param}
        if decline_code:
            self.body["decline_code"] = decline_code


def luhn_ok(number):
    digits = [int(d) for d in reversed(number)]
    return sum(d if i % 2 == 0 else (d * 2 - 9 if d > 4 else d * 2) for i, d in enumerate(digits)) % 10 == 0


def card_token(form):
    number = form.get("card[number]", "").replace(" ", "")
    if not number.isdigit() or not 12 <= len(number) <= 19 or not luhn_ok(number):
        raise CardError("incorrect_number", "Your card number is incorrect.", "number")
    month, year = form.get("card[exp_month]", ""), form.get("card[exp_year]", "")
    if not month.isdigit() or not 1 <= int(month) <= 12:
        raise CardError("invalid_expiry_month", "Your card's expiration month is invalid.", "exp_month")
    if not year.isdigit():
        raise CardError("invalid_expiry_year", "Your card's expiration year is invalid.", "exp_year")
    year = int(year) + (2000 if int(year) < 100 else 0)
    if (year, int(month)) < time.gmtime()[:2]:
        raise CardError("invalid_expiry_year", "Your card's expiration year is invalid.", "exp_year")
    cvc = form.get("card[cvc]", "")
    if cvc and (not cvc.isdigit() or len(cvc) not in (3, 4)):
        raise CardError("invalid_cvc", "Your card's security code is invalid.", "cvc")
    if number in DECLINED:
        raise CardError("card_declined", "Your card was declined.", "", DECLINED[number])
    brand = next((name for prefix, name in BRANDS if number.startswith(prefix)), "Unknown")
    card = {"id": "card_" + secrets.token_hex(12), "object": "card", "brand": brand, "country": "US",
            "exp_month": int(month), "exp_year": year, "funding": "credit", "last4": number[-4:],
            "fingerprint": hashlib.sha256(number.encode()).hexdigest()[:16], "cvc_check": "unchecked" if cvc else None,
            "name": form.get("card[name]")}
    return {"id": "tok_" + secrets.token_hex(12), "object": "token", "type": "card", "card": card,
            "created": int(time.time()), "livemode": False, "used": False}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def answer(self, status, body):
        payload = json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode("utf-8")).items()}
        key = (self.headers.get("Authorization") or "").removeprefix("Bearer ").strip()
        if not key.startswith("pk_test_"):
            return self.answer(401, {"error": {"type": "invalid_request_error",
                                               "message": "Only test publishable keys are taken here."}})
        if self.path.split("?")[0] != "/v1/tokens":
            return self.answer(404, {"error": {"type": "invalid_request_error",
                                               "message": "Unrecognized request URL (POST: %s)." % self.path}})
        try:
            self.answer(200, card_token(form))
        except CardError as e:
            self.answer(402, {"error": e.body})

    def do_GET(self):
        self.answer(404, {"error": {"type": "invalid_request_error", "message": "Unrecognized request URL."}})

    def log_message(self, fmt, *args):
        sys.stderr.write("stripe-stand-in: %s\n" % (fmt % args))


class Server(ThreadingHTTPServer):
    allow_reuse_port = True
    daemon_threads = True


def main():
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--host", default="127.0.0.5")
    ap.add_argument("--port", type=int, default=443)
    ap.add_argument("--cert", required=True)
    ap.add_argument("--key", required=True)
    args = ap.parse_args()
    httpd = Server((args.host, args.port), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(args.cert, args.key)
    httpd.socket = context.wrap_socket(httpd.socket, server_side=True)
    print("listening on https://%s:%d" % (args.host, httpd.server_address[1]), flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
