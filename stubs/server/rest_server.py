#!/usr/bin/env python3
"""Stand-in for the vendor's REST API: the central, local web, api2, capi2 and capiv3 services that
NVHTTPRestClient calls, served together from one port on this machine, over real state kept in
SQLite (accounts, sessions, devices, sharing, settings, events, cloud services, orders, cards,
coupons). Every signed request is checked the way the native stand-in (stubs/native/nvauth.c)
signs it: HMAC-SHA256 with the same stand-in key over token, ucid, udid, user id and time.

Payment answers unpaid: an order stays "waiting for the buyer" until a test's own call marks it
paid (POST /_test/orders/<id>/paid, only when started with --test-hooks). Codes and temporary
passwords that the real service would mail or text go to an outbox, printed on stdout and readable
through GET /_test/outbox with --test-hooks; the push endpoints a user's phones uploaded through
GET /_test/push-endpoints?to=<username>, the chat tickets a user filed through
GET /_test/chat-tickets?to=<username>. A test publishes a newer app version through
POST /_test/clients (--test-hooks).

    python3 stubs/server/rest_server.py --port 18080 [--db FILE] [--test-hooks]

--port 0 picks a free port. The first line on stdout is "listening on http://127.0.0.1:<port>".
"""
import argparse
import hashlib
import hmac
import json
import re
import secrets
import sqlite3
import struct
import sys
import threading
import time
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

# The stand-in's own signing key; stubs/native/nvauth.c holds the same value.
SIGNING_KEY = b"nv-rest-stand-in-signing-key"
# The key pair of the S3 stand-in (stubs/s3: s3rver's own), which /v1/clients/sts hands out.
S3_ACCESS_KEY, S3_SECRET_KEY = "S3RVER", "S3RVER"

DAY_MS = 24 * 3600 * 1000
CLOCK_SKEW_MS = 5 * 60 * 1000

# Result codes of com.melsatra.client.packet.common.ENvReturnResult that this server answers.
ERR_INVALID_PARAM = 1
ERR_USER_NOT_EXISTS = 2
ERR_EMAIL_ALREADY_EXISTS = 4
ERR_USER_PW_NOT_MATCH = 5
ERR_DEVICE_ALREADY_REGISTERED_TO_ANOTHER_USER = 12
ERR_DEVICE_NOT_EXISTS = 13
ERR_DEVICE_USER_NOT_MATCH = 14
ERR_SERVER_INTERNAL_ERROR = 9
ERR_RECOVER_PASSWORD_TOO_OFTEN = 27
ERR_DEVICE_ALREADY_REG_TO_THIS_USER = 28
ERR_DEVICE_ALREADY_SHARE_TO_THIS_USER = 29
ERR_DEVICE_CANNOT_SHARE_TO_OWNER = 30
ERR_USER_TARGET_NOT_EXISTS = 31
ERR_PAIR_AUTH_FAILED = 37
ERR_SHARING_NOT_EXISTS = 43
ERR_CLIENT_UCID_INVALID = 60
ERR_DEVICE_EVENT_NOT_EXISTS = 61
ERR_BANKCARD_NOT_EXISTS = 63
ERR_BANKCARD_ALREADY_EXISTS = 68
ERR_USER_NO_PERMISSION = 72
ERR_USER_SIGNATURE_INVALID = 73
ERR_CLIENT_UDID_INVALID = 74
ERR_DEVICE_SERVICE_NOT_EXISTS = 80
ERR_TIME_INVALID = 84
ERR_INVAILD_EMAIL = 93
ERR_PATCH_NOT_NEWEST = 103
ERR_PRICE_NOT_EXISTS = 112
ERR_USER_TOKEN_EXPIRE = 113
ERR_WECHAT_CODE_INVALID = 115
ERR_FACEBOOK_TOKEN_INVALID = 116
ERR_REFRESH_TOKEN_NOT_MATCH = 117
ERR_REFRESH_TOKEN_EXPIRED = 118
ERR_ORDER_NOT_EXISTS = 119
ERR_EXCHANGE_RATE_NOT_EXIST = 122
ERR_FULL_RECORD_TRIAL_HAS_BEGUN = 123
ERR_ALREADY_JOINED_THE_ACTIVITY = 124
ERR_COUPON_HAS_BEEN_USED = 125
ERR_COUPON_AVAILABLE_TIME_INVALID = 126
ERR_PASSWORD_NOT_MATCH = 127
ERR_USER_HAS_NEVER_LOGIN = 128
ERR_OPERATION_TOO_OFTEN = 129
ERR_INVALID_VERIFICATION_CODE = 130
VERIFICATION_CODE_EXPIRED = 131
RECORD_TRIAL_NOT_ALLOWED = 137
INVALID_VERIFICATION_CODE = 171  # api2's code for a wrong code; the older calls answer 130

# SERVICE_TYPE value -> (service group, validity days); groups as ECloudServiceGroup codes.
SERVICE_TYPES = {
    1: (0, 30), 2: (0, 365), 3: (1, 30), 4: (1, 365), 5: (2, 30), 6: (2, 30), 7: (3, 30),
    8: (3, 365), 9: (1, 730), 10: (4, 30), 11: (4, 365), 99: (0, 30), 100: (1, 14),
}
TRIAL_TYPE_OF_GROUP = {0: 99, 1: 100}
MONTHLY_TYPE_OF_GROUP = {0: 1, 1: 3, 2: 5, 3: 7, 4: 10}
PAY_WAITING, PAY_CLOSED, PAY_SUCCESS = 1, 2, 3
AUTO_RENEW_NONE, AUTO_RENEW_NORMAL, AUTO_RENEW_MANUAL_CLOSED, AUTO_RENEW_UNBIND = 100, 1, 3, 4
USD, CNY = 1, 2
# Event types (NVDeviceEventTypeV2 codes) of the event list's groups: 1 rings (doorbell presses and
# visitor calls), 2 motions; group 0 is every event.
EVENT_GROUPS = {1: (9, 13, 21, 26, 27, 28, 29, 51, 52, 53, 54, 55), 2: (0, 4, 50)}
# A camera's factory function settings (NVLocalDeviceFunctionSetting.getDefault), the fields the app reads.
FACTORY_FUNCTION = {
    "motionOn": True, "alarmTimePeriod": "8:00-20:00", "sensitivity": 50, "motionZones": list(range(12)),
    "manualTimerParam": 60, "pirTimerParam": 33, "isSummerTime": False, "smartGuardOn": False, "flipOn": False,
    "timeZone": 0, "speakerVolume": 4, "voiceCharacter": "", "chimeDuration": 0, "chimeType": 2,
}

SCHEMA = """
CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT UNIQUE NOT NULL, email TEXT,
  phone TEXT, password TEXT, nickname TEXT, icon TEXT, locale TEXT, country TEXT,
  email_status INTEGER DEFAULT 1, temp_password TEXT, temp_expire INTEGER, reset_at INTEGER,
  identified_until INTEGER DEFAULT 0, created INTEGER);
CREATE TABLE sessions (token TEXT PRIMARY KEY, refresh_token TEXT UNIQUE, user_id INTEGER,
  udid TEXT, expires INTEGER, refresh_expires INTEGER);
CREATE TABLE codes (target TEXT, action TEXT, code TEXT, expires INTEGER, sent INTEGER);
CREATE TABLE outbox (id INTEGER PRIMARY KEY AUTOINCREMENT, target TEXT, subject TEXT, body TEXT,
  sent INTEGER);
CREATE TABLE third_party (vendor TEXT, code TEXT, user_id INTEGER, PRIMARY KEY (vendor, code));
CREATE TABLE sso_codes (code TEXT PRIMARY KEY, user_id INTEGER, expires INTEGER);
CREATE TABLE push_endpoints (user_id INTEGER, udid TEXT, token TEXT, platform INTEGER,
  version INTEGER, PRIMARY KEY (user_id, udid));
CREATE TABLE hardware (serial TEXT PRIMARY KEY, key TEXT, online INTEGER, firmware TEXT,
  newest_firmware TEXT, wifi_ssid TEXT, wifi_mac TEXT, eth_mac TEXT, ability TEXT, seen INTEGER,
  iot_endpoint TEXT, iot_region TEXT, server TEXT);
CREATE TABLE devices (id INTEGER PRIMARY KEY AUTOINCREMENT, serial TEXT UNIQUE NOT NULL,
  owner_id INTEGER, name TEXT, key TEXT, push_token TEXT, platform INTEGER, timezone INTEGER DEFAULT 0,
  timezone_name TEXT, summer_time INTEGER DEFAULT 0, voice_character TEXT DEFAULT '',
  function_json TEXT, express_instruction TEXT DEFAULT '', created INTEGER);
CREATE TABLE sharings (id INTEGER PRIMARY KEY AUTOINCREMENT, device_id INTEGER, user_id INTEGER,
  enabled INTEGER DEFAULT 1, UNIQUE (device_id, user_id));
CREATE TABLE pns_settings (device_id INTEGER, user_id INTEGER, json TEXT,
  PRIMARY KEY (device_id, user_id));
CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, device_id INTEGER, kind TEXT,
  body TEXT, created INTEGER);
CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, device_id INTEGER, alarm_id TEXT,
  type INTEGER, alert_time INTEGER, pic TEXT, description TEXT, has_human INTEGER DEFAULT 0,
  status INTEGER DEFAULT 0);
CREATE TABLE event_pics (alarm_id TEXT, device_id INTEGER, pic TEXT, alert_time INTEGER);
CREATE TABLE schedules (id INTEGER PRIMARY KEY AUTOINCREMENT, device_id INTEGER, name TEXT,
  start_time INTEGER, end_time INTEGER, status INTEGER, code TEXT);
CREATE TABLE contacts (user_id INTEGER, contact_id TEXT, name TEXT, avatar TEXT,
  PRIMARY KEY (user_id, contact_id));
CREATE TABLE service_space (device_id INTEGER, grp INTEGER, version TEXT, max_space INTEGER,
  used INTEGER, PRIMARY KEY (device_id, grp));
CREATE TABLE services (device_id INTEGER, grp INTEGER, trial_used INTEGER DEFAULT 0,
  under_trial INTEGER DEFAULT 0, expire_time INTEGER DEFAULT 0, auto_charge INTEGER DEFAULT 0,
  auto_status INTEGER DEFAULT 100, next_charge INTEGER DEFAULT 0, pay_card TEXT,
  PRIMARY KEY (device_id, grp));
CREATE TABLE orders (order_id TEXT PRIMARY KEY, user_id INTEGER, device_id INTEGER,
  service_type INTEGER, amount INTEGER, count INTEGER, currency INTEGER, pay_method TEXT,
  card_number TEXT, auto_charge INTEGER DEFAULT 0, coupon_codes TEXT, status INTEGER, created INTEGER);
CREATE TABLE cards (user_id INTEGER, card_number TEXT, brand TEXT, token TEXT,
  PRIMARY KEY (user_id, card_number));
CREATE TABLE coupons (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, code TEXT UNIQUE,
  template_id TEXT, activity_id TEXT, source TEXT, type TEXT, value INTEGER, use_for TEXT,
  created INTEGER, expiration INTEGER, start_time INTEGER, end_time INTEGER, status TEXT,
  used_device INTEGER, other_info TEXT);
CREATE TABLE activities (id TEXT PRIMARY KEY, grp INTEGER, country TEXT, title TEXT, image_url TEXT,
  target_url TEXT, description TEXT, coupon_days INTEGER, coupon_use_for TEXT);
CREATE TABLE prices (service_type INTEGER PRIMARY KEY, currency INTEGER, price INTEGER,
  discount_price INTEGER, auto_charge INTEGER);
CREATE TABLE rates (from_currency INTEGER, to_currency INTEGER, rate REAL,
  PRIMARY KEY (from_currency, to_currency));
CREATE TABLE plans (key TEXT PRIMARY KEY, json TEXT);
CREATE TABLE config (name TEXT PRIMARY KEY, version INTEGER, value TEXT);
CREATE TABLE client_versions (ucid TEXT, vcode INTEGER, vname TEXT, url TEXT, level INTEGER,
  note TEXT);
CREATE TABLE patches (serial TEXT, from_version TEXT, to_version TEXT, level INTEGER, size INTEGER,
  space INTEGER, url TEXT, md5 TEXT);
CREATE TABLE voice_messages (locale TEXT, name TEXT);
CREATE TABLE sts (access_key TEXT, secret TEXT, token TEXT PRIMARY KEY, user_id INTEGER, type INTEGER,
  region TEXT, expires INTEGER);
CREATE TABLE zendesk_tokens (token TEXT PRIMARY KEY, user_id INTEGER, expires INTEGER);
CREATE TABLE feedback (user_id INTEGER, text TEXT, created INTEGER);
CREATE TABLE chat_tickets (user_id INTEGER, chat_id TEXT, serial TEXT, rom_version TEXT, created INTEGER);
CREATE TABLE logs (user_id INTEGER, json TEXT, created INTEGER);
CREATE TABLE add_device_stats (user_id INTEGER, json TEXT, created INTEGER);
"""

# What the service offers: prices in cents, exchange rates, plans, client configuration, the
# published app version, voice messages and the discovery/ad activities.
SEED = [
    ("INSERT INTO prices VALUES (?,?,?,?,?)", [
        (1, USD, 299, 0, 1), (2, USD, 2999, 2499, 1), (3, USD, 599, 0, 1), (4, USD, 5999, 4999, 1),
        (5, USD, 199, 0, 0), (6, USD, 399, 0, 0), (7, USD, 299, 0, 1), (8, USD, 2999, 0, 1),
        (9, USD, 9999, 8999, 0), (10, USD, 399, 0, 1), (11, USD, 3999, 0, 1)]),
    ("INSERT INTO rates VALUES (?,?,?)", [(USD, USD, 1.0), (CNY, CNY, 1.0), (USD, CNY, 7.1), (CNY, USD, 0.14)]),
    ("INSERT INTO config VALUES (?,?,?)", [
        ("fileMaxTime", 1, json.dumps(60)),
        ("voiceCharacters", 1, json.dumps(["default", "female", "male"])),
        ("logBucket", 1, json.dumps("nv-stand-in-client-logs")),
        ("deviceNameInfo", 1, json.dumps({"en": {"commonList": ["Front Door", "Back Yard", "Garage"],
                                                      "recommendedList": ["Front Door"]}}))]),
    ("INSERT INTO client_versions VALUES (?,?,?,?,?,?)", [("*", 1, "1.0", "", 0, "First release.")]),
    ("INSERT INTO voice_messages VALUES (?,?)", [
        ("en", "Please leave the package at the door."), ("en", "We will be right there."),
        ("cn", "Please leave the package at the door.")]),
    ("INSERT INTO activities VALUES (?,?,?,?,?,?,?,?,?)", [
        ("welcome", 1, "", "Welcome offer", "", "", "30 free days of cloud recording", 30, "ring_record"),
        # its picture is served here (banner_picture); its target is a placeholder page on an example host
        ("banner", 2, "", "Cloud recording", "/banners/banner.png", "https://promotions.example.com/cloud-recording",
         "Keep every event for 30 days", 0, "")]),
]
PLANS = {
    "ring_record": {"key": "ring_record", "name": "Event recording", "summarize": "Events kept for 30 days",
                    "trialDays": 30, "version": "1", "minPrice": 299, "cover": "", "introductionPageUrl": "",
                    "supportDevices": ["camera", "doorbell"],
                    "plans": [{"type": "basic", "description": "One camera", "maxDevices": 1,
                               "prices": [{"type": "month", "price": 299, "chargeCycle": 1, "originalPrice": 299},
                                          {"type": "year", "price": 2499, "chargeCycle": 12, "originalPrice": 2999}]}]},
    "full_record": {"key": "full_record", "name": "Continuous recording", "summarize": "Every second for 30 days",
                    "trialDays": 14, "version": "1", "minPrice": 599, "cover": "", "introductionPageUrl": "",
                    "supportDevices": ["camera"],
                    "plans": [{"type": "basic", "description": "One camera", "maxDevices": 1,
                               "prices": [{"type": "month", "price": 599, "chargeCycle": 1, "originalPrice": 599},
                                          {"type": "year", "price": 4999, "chargeCycle": 12, "originalPrice": 5999}]}]},
}


def now_ms():
    return int(time.time() * 1000)


def md5_hex(text):
    return hashlib.md5(text.encode("utf-8")).hexdigest()


def keyed_hash(*parts):
    """The signature of stubs/native/nvauth.c: HMAC-SHA256 over the parts joined by newlines."""
    msg = "\n".join("" if p is None else str(p) for p in parts).encode("utf-8")
    return hmac.new(SIGNING_KEY, msg, hashlib.sha256).hexdigest()


def placeholder_png(width, height, rgb):
    """A picture of one colour, as PNG: what the stand-in serves for an activity's picture."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    pixels = (b"\x00" + bytes(rgb) * width) * height
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(pixels)) + chunk(b"IEND", b""))


class ApiError(Exception):
    """An answer of the form {"ret": code, "msg": text} that NvCommonHttpResponseInterceptor reads."""

    def __init__(self, ret, msg, status=400):
        super().__init__(msg)
        self.ret, self.msg, self.status = ret, msg, status


class Request:
    def __init__(self, handler, method, path, query, body, groups):
        self.handler, self.method, self.path, self.query, self.body = handler, method, path, query, body
        self.groups = groups
        self.user = None
        self.session = None

    def header(self, name):
        # A retried request can carry a header twice (the interceptor copies the old headers and
        # adds new ones): the last one is the current value.
        values = self.handler.headers.get_all(name) or []
        return values[-1] if values else None

    def q(self, name, default=None):
        return self.query.get(name, default)

    def qi(self, name, default=0):
        value = self.query.get(name)
        try:
            return int(value) if value not in (None, "") else default
        except ValueError:
            raise ApiError(ERR_INVALID_PARAM, "%s is not a number" % name)

    def b(self, name, default=None):
        value = self.body.get(name) if isinstance(self.body, dict) else None
        return default if value is None else value

    @property
    def base(self):
        return "http://%s" % (self.handler.headers.get("Host") or "127.0.0.1")

    @property
    def udid(self):
        return self.header("x-nvs-udid")


class Server:
    def __init__(self, db_path, test_hooks, token_ttl, region, bucket):
        self.lock = threading.Lock()
        self.db = sqlite3.connect(db_path, check_same_thread=False)
        self.db.row_factory = sqlite3.Row
        self.test_hooks = test_hooks
        self.token_ttl = token_ttl
        self.region = region
        self.bucket = bucket
        fresh = self.db.execute("SELECT name FROM sqlite_master WHERE name='users'").fetchone() is None
        if fresh:
            self.db.executescript(SCHEMA)
            for sql, rows in SEED:
                self.db.executemany(sql, rows)
            self.db.executemany("INSERT INTO plans VALUES (?,?)", [(k, json.dumps(v)) for k, v in PLANS.items()])
            self.db.commit()
        self.routes = []
        self._route_table()

    # ------------------------------------------------------------------ plumbing

    def one(self, sql, *args):
        return self.db.execute(sql, args).fetchone()

    def all(self, sql, *args):
        return self.db.execute(sql, args).fetchall()

    def run(self, sql, *args):
        return self.db.execute(sql, args)

    def route(self, method, pattern, handler, auth=True):
        self.routes.append((method, re.compile("^" + pattern + "$"), handler, auth))

    def dispatch(self, handler, method):
        parts = urlsplit(handler.path)
        query = {k: v[-1] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        length = int(handler.headers.get("Content-Length") or 0)
        raw = handler.rfile.read(length) if length > 0 else b""
        try:
            body = json.loads(raw.decode("utf-8")) if raw.strip() else {}
        except ValueError:
            return 400, {"ret": ERR_INVALID_PARAM, "msg": "body is not JSON"}
        path_known = False
        for m, rx, fn, auth in self.routes:
            match = rx.match(parts.path)
            if not match:
                continue
            path_known = True
            if m != method:
                continue
            req = Request(handler, method, parts.path, query, body, match.groups())
            with self.lock:
                try:
                    if auth:
                        self.authenticate(req)
                    result = fn(req)
                    self.db.commit()
                except ApiError as e:
                    self.db.rollback()
                    return e.status, {"ret": e.ret, "msg": e.msg}
                except (sqlite3.Error, ValueError, TypeError, KeyError) as e:
                    self.db.rollback()
                    print("rest-stand-in: %s %s failed: %r" % (method, parts.path, e), file=sys.stderr, flush=True)
                    return 500, {"ret": ERR_SERVER_INTERNAL_ERROR, "msg": "server error"}
            return 200, result
        if path_known:
            return 405, {"ret": ERR_INVALID_PARAM, "msg": "method not allowed"}
        return 404, {"ret": ERR_INVALID_PARAM, "msg": "no such path"}

    def authenticate(self, req):
        """The checks behind x-nvs-signature, as NvCommonHttpRequestInterceptor builds it."""
        ucid, udid, ts = req.header("x-nvs-ucid"), req.header("x-nvs-udid"), req.header("x-nvs-time")
        user_id, signature = req.header("x-nvs-userID"), req.header("x-nvs-signature")
        if not ucid:
            raise ApiError(ERR_CLIENT_UCID_INVALID, "client ucid missing")
        if not udid:
            raise ApiError(ERR_CLIENT_UDID_INVALID, "client udid missing")
        try:
            ts = int(ts)
        except (TypeError, ValueError):
            raise ApiError(ERR_TIME_INVALID, json.dumps({"time": now_ms()}))
        if abs(ts - now_ms()) > CLOCK_SKEW_MS:
            raise ApiError(ERR_TIME_INVALID, json.dumps({"time": now_ms()}))
        if not user_id or not signature:
            raise ApiError(ERR_USER_HAS_NEVER_LOGIN, "not signed in", 401)
        user = self.one("SELECT * FROM users WHERE id=?", int(user_id) if user_id.isdigit() else -1)
        sessions = self.all("SELECT * FROM sessions WHERE user_id=?", user["id"]) if user else []
        if not sessions:
            raise ApiError(ERR_USER_HAS_NEVER_LOGIN, "user has no session", 401)
        for s in sessions:
            if hmac.compare_digest(keyed_hash(s["token"], ucid, udid, user_id, ts), signature):
                if s["expires"] < now_ms():
                    raise ApiError(ERR_USER_TOKEN_EXPIRE, "token expired", 401)
                req.user, req.session = user, s
                return
        raise ApiError(ERR_USER_SIGNATURE_INVALID, "signature does not match", 401)

    # ------------------------------------------------------------------ shared pieces

    def new_session(self, user_id, udid):
        token, refresh = secrets.token_hex(24), secrets.token_hex(24)
        self.run("INSERT INTO sessions VALUES (?,?,?,?,?,?)", token, refresh, user_id, udid,
                 now_ms() + self.token_ttl * 1000, now_ms() + 30 * DAY_MS)
        return token, refresh

    def login_answer(self, req, user, temp=False):
        """Fields of LoginResponse (classic login); api2 logins rename two of them."""
        token, refresh = self.new_session(user["id"], req.udid)
        return {"userID": user["id"], "userName": user["username"], "localEndpoint": req.base,
                "region": self.region, "iconBucket": self.bucket, "nickName": user["nickname"] or "",
                "icon": user["icon"] or "", "inNewServer": True, "token": token, "refreshToken": refresh,
                "isTempPassword": temp}

    def api2_login_answer(self, req, user):
        a = self.login_answer(req, user)
        return {"token": a["token"], "refreshToken": a["refreshToken"], "userId": a["userID"],
                "nickName": a["nickName"], "icon": a["icon"], "localEndpoint": a["localEndpoint"],
                "iconBucket": a["iconBucket"], "region": a["region"], "username": a["userName"]}

    def password_matches(self, user, given):
        """The app sends the password either as typed or as its MD5 digest, as its build chooses."""
        if not given:
            return False
        given = str(given)
        stored = user["password"] or ""
        for candidate in (given, md5_hex(given)):
            if stored and hmac.compare_digest(candidate.lower(), stored.lower()):
                return True
        if user["temp_password"] and (user["temp_expire"] or 0) > now_ms():
            return given in (user["temp_password"], md5_hex(user["temp_password"]))
        return False

    def send_to_outbox(self, target, subject, body):
        self.run("INSERT INTO outbox (target, subject, body, sent) VALUES (?,?,?,?)", target, subject, body, now_ms())
        print("outbox: to=%s subject=%s: %s" % (target, subject, body), flush=True)

    def check_code(self, target, code, action=None):
        row = self.one("SELECT * FROM codes WHERE target=? AND code=? ORDER BY sent DESC", (target or "").lower(), code)
        if row is None or (action and row["action"] not in (action, "identify")):
            raise ApiError(INVALID_VERIFICATION_CODE, "verification code is wrong")
        if row["expires"] < now_ms():
            raise ApiError(VERIFICATION_CODE_EXPIRED, "verification code expired")
        self.run("DELETE FROM codes WHERE target=? AND code=?", (target or "").lower(), code)

    def device_by_id(self, device_id):
        d = self.one("SELECT * FROM devices WHERE id=?", int(device_id))
        if d is None:
            raise ApiError(ERR_DEVICE_NOT_EXISTS, "device does not exist", 404)
        return d

    def device_by_serial(self, serial):
        d = self.one("SELECT * FROM devices WHERE serial=?", serial)
        if d is None:
            raise ApiError(ERR_DEVICE_NOT_EXISTS, "device does not exist", 404)
        return d

    def can_see(self, req, d):
        if d["owner_id"] == req.user["id"]:
            return True
        return self.one("SELECT 1 FROM sharings WHERE device_id=? AND user_id=? AND enabled=1",
                        d["id"], req.user["id"]) is not None

    def visible_device(self, req, key):
        d = self.device_by_id(key) if str(key).isdigit() and len(str(key)) < 16 else self.device_by_serial(key)
        if not self.can_see(req, d):
            raise ApiError(ERR_DEVICE_USER_NOT_MATCH, "device is not yours", 403)
        return d

    def owned_device(self, req, key):
        d = self.visible_device(req, key)
        if d["owner_id"] != req.user["id"]:
            raise ApiError(ERR_USER_NO_PERMISSION, "only the owner may do this", 403)
        return d

    def device_json(self, req, d):
        """An NVDevice as getDevices lists it."""
        owner = self.one("SELECT * FROM users WHERE id=?", d["owner_id"])
        hw = self.one("SELECT * FROM hardware WHERE serial=?", d["serial"])
        return {"ownerID": d["owner_id"], "ownerEmail": owner["email"] or "", "ownerName": owner["username"],
                "ownerNickname": owner["nickname"] or "", "deviceID": d["id"], "groupId": 0,
                "serialNumber": d["serial"], "deviceName": d["name"],
                "ethMacAddress": hw["eth_mac"] if hw else "", "wifiMacAddress": hw["wifi_mac"] if hw else "",
                "serverAddr": hw["server"] or "" if hw else "", "region": self.region, "ability": hw["ability"] if hw and hw["ability"] else "",
                "timezone": str(d["timezone"]), "motionBucket": self.bucket, "motionThumbnailBucket": self.bucket,
                "doorBellBucket": self.bucket, "rtsaAvailable": False,
                "iotEndpoint": hw["iot_endpoint"] if hw else None, "iotRegion": hw["iot_region"] if hw else None,
                "currentFirmware": hw["firmware"] if hw else "", "newestFirmware": hw["newest_firmware"] if hw else "",
                "onIot": bool(hw and hw["iot_endpoint"]), "webEndpoint": req.base}

    def node_json(self, req, d):
        """An NVLocalDeviceNode, in its short JSON names, as getDeviceLiveInfo answers."""
        j = self.device_json(req, d)
        hw = self.one("SELECT * FROM hardware WHERE serial=?", d["serial"])
        return {"UID": j["ownerID"], "UN": j["ownerName"], "ownerEmail": j["ownerEmail"], "DID": d["id"],
                "DN": d["name"], "GroupID": 0, "DSN": d["serial"], "SA": j["serverAddr"], "KEY": hw["key"] if hw else d["key"],
                "NF": j["newestFirmware"],
                "CF": j["currentFirmware"], "AY": j["ability"], "OE": bool(hw["online"]) if hw else False,
                "WE": req.base, "NS": True, "WD": hw["wifi_ssid"] if hw else "", "DB": self.bucket,
                "MB": self.bucket, "motionThumbnailBucket": self.bucket, "TZ": str(d["timezone"]),
                "timezoneName": d["timezone_name"], "region": self.region, "onIot": j["onIot"],
                "iotEndpoint": j["iotEndpoint"], "iotRegion": j["iotRegion"]}

    def service_row(self, device_id, grp):
        row = self.one("SELECT * FROM services WHERE device_id=? AND grp=?", device_id, grp)
        if row is None:
            self.run("INSERT INTO services (device_id, grp) VALUES (?,?)", device_id, grp)
            row = self.one("SELECT * FROM services WHERE device_id=? AND grp=?", device_id, grp)
        return row

    def extend_service(self, device_id, grp, days, auto_charge=False, card=None):
        row = self.service_row(device_id, grp)
        start = max(now_ms(), row["expire_time"] if not row["under_trial"] else now_ms())
        expire = start + days * DAY_MS
        if auto_charge:
            self.run("UPDATE services SET expire_time=?, under_trial=0, auto_charge=1, auto_status=?, "
                     "next_charge=?, pay_card=? WHERE device_id=? AND grp=?",
                     expire, AUTO_RENEW_NORMAL, expire, card, device_id, grp)
        else:
            self.run("UPDATE services SET expire_time=?, under_trial=0 WHERE device_id=? AND grp=?",
                     expire, device_id, grp)

    def store_order(self, req, order_id, device_id, service_type, amount, count, currency, method,
                    card=None, auto_charge=False, coupons=None):
        if service_type not in SERVICE_TYPES:
            raise ApiError(ERR_PRICE_NOT_EXISTS, "no such service type")
        self.owned_device(req, device_id)
        if self.one("SELECT 1 FROM orders WHERE order_id=?", order_id):
            raise ApiError(ERR_INVALID_PARAM, "order id already used")
        self.run("INSERT INTO orders VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)", order_id, req.user["id"], int(device_id),
                 service_type, amount, count or 1, currency, method, card, 1 if auto_charge else 0,
                 json.dumps(coupons or []), PAY_WAITING, now_ms())

    # ------------------------------------------------------------------ routes

    def _route_table(self):
        r = self.route
        # central web
        r("POST", r"/v1/users", self.create_user, auth=False)
        r("POST", r"/v1/users/password-reset", self.password_reset, auth=False)
        r("POST", r"/v1/feedbacks", self.feedback)
        r("POST", r"/v1/zendesk/tokens", self.zendesk_token)
        r("GET", r"/v1/clients/update", self.client_update, auth=False)
        # api2
        r("POST", r"/v2/user/code", self.send_code, auth=False)
        r("POST", r"/v2/user/identify", self.identify)
        r("POST", r"/v2/user/login", self.api2_login, auth=False)
        r("POST", r"/v2/user/login/third-party", self.api2_third_party_login, auth=False)
        r("POST", r"/v2/user/third-party", self.bind_third_party)
        r("DELETE", r"/v2/user/third-party", self.unbind_third_party)
        r("GET", r"/v2/user/account", self.get_account)
        r("PUT", r"/v2/user/account", self.modify_account)
        r("POST", r"/v2/support/chat-tickets/([^/]+)", self.chat_ticket)
        r("POST", r"/v2/stats/add-device", self.add_device_stats)
        # local web: account
        r("POST", r"/v1/users/login", self.login, auth=False)
        r("POST", r"/v1/users/logout", self.logout)
        r("GET", r"/v1/users/member", self.member)
        r("PUT", r"/v1/users/profile", self.update_profile)
        r("PUT", r"/v1/users/password", self.update_password)
        r("PUT", r"/v1/users/email", self.update_email)
        r("POST", r"/v1/users/transfer", lambda req: None)
        r("POST", r"/v1/users/sso/code", self.sso_code)
        r("POST", r"/v1/users/sso/token", self.sso_token, auth=False)
        r("POST", r"/v1/oauth/(wechat|facebook)", self.oauth_token, auth=False)
        r("POST", r"/v1/oauth/refresh", self.refresh_token, auth=False)
        r("PUT", r"/v1/users/pns", self.put_push_endpoint)
        r("DELETE", r"/v1/users/pns", self.delete_push_endpoint)
        # local web: devices
        r("GET", r"/v1/devices", self.list_devices)
        r("POST", r"/v1/devices", self.add_device)
        r("POST", r"/v2/devices", self.add_device_v2)
        r("GET", r"/v1/devices/id", self.device_id)
        r("PUT", r"/v1/devices/id", lambda req: None)
        r("GET", r"/v1/devices/config-wifi", self.config_wifi)
        r("DELETE", r"/v1/devices/(\d+)", self.remove_device)
        r("PUT", r"/v1/devices/(\d+)", self.rename_device)
        r("GET", r"/v1/devices/([^/]+)/open-info", self.open_info)
        r("GET", r"/v1/devices/(\d+)/live", self.live_info)
        r("GET", r"/v1/devices/([^/]+)/mac", self.device_mac)
        r("POST", r"/v1/devices/([^/]+)/play", self.play_device)
        r("GET", r"/v1/devices/(\d+)/function", self.get_function)
        r("PUT", r"/v1/devices/(\d+)/function", self.put_function)
        r("GET", r"/v1/devices/(\d+)/pns", self.get_pns)
        r("PUT", r"/v1/devices/(\d+)/pns", self.put_pns)
        r("GET", r"/v1/devices/([^/]+)/timezone", self.get_timezone)
        r("PUT", r"/v1/devices/([^/]+)/timezone", self.put_timezone)
        r("GET", r"/v1/devices/([^/]+)/voice-character", self.get_voice_character)
        r("PUT", r"/v1/devices/([^/]+)/voice-character", self.put_voice_character)
        r("POST", r"/v1/devices/(\d+)/(messages|upgrade)", self.message_to_device)
        r("GET", r"/v1/devices/([^/]+)/patch", self.device_patch)
        r("GET", r"/v1/devices/([^/]+)/schedules", self.list_schedules)
        r("POST", r"/v1/devices/([^/]+)/schedules", self.create_schedule)
        r("PUT", r"/v1/devices/([^/]+)/schedules", self.update_schedule)
        r("GET", r"/v1/voice-messages", self.voice_messages)
        r("GET", r"/v1/devices/([^/]+)/express-instruction", self.get_instruction)
        r("PUT", r"/v1/devices/([^/]+)/express-instruction", self.put_instruction)
        r("PUT", r"/v1/contacts/([^/]+)", self.put_contact)
        r("GET", r"/v1/devices/(\d+)/service-space", self.get_space)
        r("PUT", r"/v1/devices/(\d+)/service-space", self.put_space)
        # local web: sharing
        r("GET", r"/v1/devices/(\d+)/sharings", self.list_sharings)
        r("POST", r"/v1/devices/(\d+)/sharings", self.create_sharing)
        r("PUT", r"/v1/sharings/(\d+)", self.update_sharing)
        r("DELETE", r"/v1/sharings/(\d+)", self.delete_sharing)
        # local web: events
        r("GET", r"/v1/devices/([^/]+)/events", self.list_events)
        r("DELETE", r"/v1/devices/([^/]+)/events", self.delete_events)
        r("GET", r"/v1/devices/([^/]+)/events/simple", self.simple_events)
        r("GET", r"/v1/devices/([^/]+)/alarms", self.old_alarms)
        r("GET", r"/v1/devices/([^/]+)/alarms/([^/]+)", self.alarm_pictures)
        # local web: cloud service, prices, orders, cards, coupons (old)
        r("GET", r"/v1/devices/(\d+)/services/(\d+)", self.service_info)
        r("POST", r"/v1/devices/(\d+)/services/(\d+)/trial", self.start_trial)
        r("POST", r"/v1/devices/(\d+)/auto-charge/stop", self.stop_auto_charge)
        r("GET", r"/v1/devices/(\d+)/service-prices", self.service_prices)
        r("POST", r"/v1/prices/convert", self.price_to_pay)
        r("POST", r"/v1/orders/signed", self.signed_order)
        r("POST", r"/v1/orders/transactions", self.transaction_v2)
        r("POST", r"/v1/transactions", self.card_transaction)
        r("GET", r"/v1/orders/([^/]+)/pay-result", self.pay_result)
        r("GET", r"/v1/orders", self.list_orders)
        r("GET", r"/v1/bankcards", self.list_cards)
        r("POST", r"/v1/bankcards", self.bind_card)
        r("DELETE", r"/v1/bankcards", self.unbind_card)
        r("GET", r"/v1/coupons", self.old_coupons)
        # local web: client
        r("GET", r"/v1/clients/sts", self.sts)
        r("GET", r"/v1/clients/configuration", self.configuration)
        r("POST", r"/v1/clients/logs", self.upload_log)
        # capi2
        r("GET", r"/v2/coupons", self.list_coupons)
        r("POST", r"/v2/coupons", self.create_coupon)
        r("POST", r"/v2/coupons/use", self.use_coupon)
        r("GET", r"/v2/activities", self.list_activities)
        r("GET", r"/banners/[\w-]+\.png", self.banner_picture, auth=False)
        # capiv3
        r("GET", r"/v3/protect-plans/upgrade-solutions", self.upgrade_solutions)
        r("GET", r"/v3/protect-plans/([^/]+)", self.protect_plan)
        r("GET", r"/v3/services/used", self.used_service)
        # what a camera reports (the camera stand-in): it exists and is online, its key, abilities and master
        # server (handed out as the device's serverAddr / live info SA and KEY); an event
        r("POST", r"/device/v1/hello", self.device_hello, auth=False)
        r("POST", r"/device/v1/events", self.device_event, auth=False)
        # a test's own calls
        if self.test_hooks:
            r("POST", r"/_test/orders/([^/]+)/paid", self.test_mark_paid, auth=False)
            r("GET", r"/_test/outbox", self.test_outbox, auth=False)
            r("POST", r"/_test/sessions/expired", self.test_expire_sessions, auth=False)
            r("GET", r"/_test/push-endpoints", self.test_push_endpoints, auth=False)
            r("GET", r"/_test/chat-tickets", self.test_chat_tickets, auth=False)
            r("POST", r"/_test/clients", self.test_publish_client, auth=False)

    # ------------------------------------------------------------------ accounts

    def create_user(self, req):
        email, phone = (req.b("email") or "").strip().lower(), (req.b("phone") or "").strip()
        password = req.b("password")
        if email and "@" not in email:
            raise ApiError(ERR_INVAILD_EMAIL, "email is not valid")
        username = email or phone
        if not username or not password:
            raise ApiError(ERR_INVALID_PARAM, "email and password are required")
        if self.one("SELECT 1 FROM users WHERE username=? OR (email<>'' AND email=?)", username, email):
            raise ApiError(ERR_EMAIL_ALREADY_EXISTS, "account already exists")
        cur = self.run("INSERT INTO users (username, email, phone, password, nickname, locale, created) "
                       "VALUES (?,?,?,?,?,?,?)", username, email, phone, password, email or phone,
                       req.b("locale"), now_ms())
        return {"userID": cur.lastrowid}

    def password_reset(self, req):
        user = self.one("SELECT * FROM users WHERE username=?", (req.b("username") or "").strip().lower())
        if user is None:
            raise ApiError(ERR_USER_NOT_EXISTS, "user does not exist")
        if user["reset_at"] and now_ms() - user["reset_at"] < 60 * 1000:
            raise ApiError(ERR_RECOVER_PASSWORD_TOO_OFTEN, "password reset requested too often")
        temp = secrets.token_hex(4)
        self.run("UPDATE users SET temp_password=?, temp_expire=?, reset_at=? WHERE id=?",
                 temp, now_ms() + DAY_MS, now_ms(), user["id"])
        self.send_to_outbox(user["username"], "temporary password", temp)
        return None

    def feedback(self, req):
        self.run("INSERT INTO feedback VALUES (?,?,?)", req.user["id"], req.b("text", ""), now_ms())

    def zendesk_token(self, req):
        token, expires = secrets.token_urlsafe(32), now_ms() + 3600 * 1000
        self.run("INSERT INTO zendesk_tokens VALUES (?,?,?)", token, req.user["id"], expires)
        return {"token": token, "expires": expires}

    def client_update(self, req):
        ucid = req.header("x-nvs-ucid") or "*"
        row = self.one("SELECT * FROM client_versions WHERE ucid IN (?, '*') ORDER BY vcode DESC", ucid)
        if row is None:
            return {"client": None}
        return {"client": {"vcode": row["vcode"], "vname": row["vname"], "ucid": ucid, "url": row["url"],
                           "level": row["level"], "note": row["note"]}}

    def send_code(self, req):
        target, action = (req.q("target") or "").strip().lower(), req.q("action") or "identify"
        if not target:
            raise ApiError(ERR_INVALID_PARAM, "target is required")
        last = self.one("SELECT MAX(sent) AS t FROM codes WHERE target=?", target)["t"]
        if last and now_ms() - last < 60 * 1000:
            raise ApiError(ERR_OPERATION_TOO_OFTEN, "a code was sent less than a minute ago")
        code = "%06d" % secrets.randbelow(1000000)
        self.run("INSERT INTO codes VALUES (?,?,?,?,?)", target, action, code, now_ms() + 10 * 60 * 1000, now_ms())
        self.send_to_outbox(target, "verification code (%s, %s)" % (action, req.q("channel")), code)

    def identify(self, req):
        self.check_code(req.user["username"], req.b("code"), "identify")
        until = now_ms() + 10 * 60 * 1000
        self.run("UPDATE users SET identified_until=? WHERE id=?", until, req.user["id"])
        return {"expireAt": until}

    def api2_login(self, req):
        username = (req.b("username") or "").strip().lower()
        code, password = req.b("code"), req.b("password")
        user = self.one("SELECT * FROM users WHERE username=? OR (phone<>'' AND phone=?)", username, username)
        if code:
            self.check_code(username, code, "login")
            if user is None:  # a code sign-in to an unknown address opens the account
                email = username if "@" in username else ""
                phone = "" if email else username
                cur = self.run("INSERT INTO users (username, email, phone, nickname, created) VALUES (?,?,?,?,?)",
                               username, email, phone, username, now_ms())
                user = self.one("SELECT * FROM users WHERE id=?", cur.lastrowid)
        else:
            if user is None:
                raise ApiError(ERR_USER_NOT_EXISTS, "user does not exist")
            if not self.password_matches(user, password):
                raise ApiError(ERR_USER_PW_NOT_MATCH, "user name and password do not match")
        return self.api2_login_answer(req, user)

    def third_party_user(self, vendor, code):
        row = self.one("SELECT user_id FROM third_party WHERE vendor=? AND code=?", vendor, code)
        return self.one("SELECT * FROM users WHERE id=?", row["user_id"]) if row else None

    def api2_third_party_login(self, req):
        user = self.third_party_user(req.b("vendor"), req.b("code"))
        if user is None:
            raise ApiError(ERR_USER_NOT_EXISTS, "no account is bound to this sign-in")
        return self.api2_login_answer(req, user)

    def bind_third_party(self, req):
        if not req.b("vendor") or not req.b("code"):
            raise ApiError(ERR_INVALID_PARAM, "vendor and code are required")
        self.run("INSERT OR REPLACE INTO third_party VALUES (?,?,?)", req.b("vendor"), req.b("code"), req.user["id"])

    def unbind_third_party(self, req):
        self.run("DELETE FROM third_party WHERE vendor=? AND user_id=?", req.b("vendor"), req.user["id"])

    def account_json(self, user):
        return {"id": user["id"], "appId": 0, "country": user["country"] or "", "icon": user["icon"] or "",
                "nickName": user["nickname"] or "", "localeName": user["locale"] or "", "lang": user["locale"] or "",
                "memberName": user["username"], "phone": user["phone"] or "", "emailUnique": user["email"] or ""}

    def get_account(self, req):
        return self.account_json(req.user)

    def modify_account(self, req):
        uid = req.user["id"]
        email, phone, code, password = req.b("email"), req.b("phone"), req.b("code"), req.b("password")
        if email or phone:
            self.check_code(email or phone, code, "bind")
            if email:
                self.run("UPDATE users SET email=?, email_status=2 WHERE id=?", email.lower(), uid)
            if phone:
                self.run("UPDATE users SET phone=? WHERE id=?", phone, uid)
        if password:
            if (req.user["identified_until"] or 0) < now_ms():
                raise ApiError(ERR_USER_NO_PERMISSION, "identify with a code first", 403)
            self.run("UPDATE users SET password=? WHERE id=?", password, uid)

    def chat_ticket(self, req):
        self.run("INSERT INTO chat_tickets VALUES (?,?,?,?,?)", req.user["id"], req.groups[0],
                 req.b("serialNumber"), req.b("romVersion"), now_ms())

    def add_device_stats(self, req):
        self.run("INSERT INTO add_device_stats VALUES (?,?,?)", req.user["id"], json.dumps(req.body), now_ms())

    def login(self, req):
        user = self.one("SELECT * FROM users WHERE username=?", (req.b("username") or "").strip().lower())
        if user is None:
            raise ApiError(ERR_USER_NOT_EXISTS, "user does not exist")
        if not self.password_matches(user, req.b("password")):
            raise ApiError(ERR_USER_PW_NOT_MATCH, "user name and password do not match")
        temp = not self.password_matches(dict(user, temp_password=None), req.b("password"))
        if req.b("locale"):
            self.run("UPDATE users SET locale=? WHERE id=?", req.b("locale"), user["id"])
        return self.login_answer(req, user, temp)

    def logout(self, req):
        self.run("DELETE FROM sessions WHERE token=?", req.session["token"])
        self.run("DELETE FROM push_endpoints WHERE user_id=? AND udid=?", req.user["id"], req.udid)

    def member(self, req):
        u = req.user
        full = self.one("SELECT 1 FROM services s JOIN devices d ON d.id=s.device_id "
                        "WHERE d.owner_id=? AND s.grp=1 AND (s.trial_used=1 OR s.expire_time>0)", u["id"])
        return {"memberInfo": {"memberName": u["username"], "icon": u["icon"] or "", "email": u["email"] or "",
                               "nickname": u["nickname"] or "", "localeName": u["locale"] or "", "locale": 0,
                               "points": 0, "emailStatus": u["email_status"], "unreadPNCount": 0,
                               "isCommonPass": False, "hasUsedFullRecord": full is not None}}

    def update_profile(self, req):
        uid = req.user["id"]
        if req.b("nickname"):
            self.run("UPDATE users SET nickname=? WHERE id=?", req.b("nickname"), uid)
        if req.b("icon"):
            self.run("UPDATE users SET icon=? WHERE id=?", req.b("icon"), uid)
        if req.b("pass"):
            self.run("UPDATE users SET password=? WHERE id=?", req.b("pass"), uid)

    def update_password(self, req):
        if not self.password_matches(req.user, req.b("oldPass")):
            raise ApiError(ERR_PASSWORD_NOT_MATCH, "old password does not match")
        if not req.b("newPass"):
            raise ApiError(ERR_INVALID_PARAM, "new password is empty")
        self.run("UPDATE users SET password=?, temp_password=NULL WHERE id=?", req.b("newPass"), req.user["id"])

    def update_email(self, req):
        email = (req.b("email") or "").strip().lower()
        if "@" not in email:
            raise ApiError(ERR_INVAILD_EMAIL, "email is not valid")
        if self.one("SELECT 1 FROM users WHERE email=? AND id<>?", email, req.user["id"]):
            raise ApiError(ERR_EMAIL_ALREADY_EXISTS, "email is used by another account")
        self.run("UPDATE users SET email=?, email_status=1 WHERE id=?", email, req.user["id"])
        self.send_to_outbox(email, "confirm your email", "Your email was changed.")

    def sso_code(self, req):
        code = secrets.token_hex(8)
        self.run("INSERT INTO sso_codes VALUES (?,?,?)", code, req.user["id"], now_ms() + 5 * 60 * 1000)
        return {"code": code}

    def sso_token(self, req):
        row = self.one("SELECT * FROM sso_codes WHERE code=?", req.q("code"))
        if row is None or row["expires"] < now_ms():
            raise ApiError(ERR_INVALID_VERIFICATION_CODE, "sign-in code is wrong or expired")
        self.run("DELETE FROM sso_codes WHERE code=?", req.q("code"))
        user = self.one("SELECT * FROM users WHERE id=?", row["user_id"])
        a = self.login_answer(req, user)
        return {k: a[k] for k in ("userID", "userName", "nickName", "token", "refreshToken", "region",
                                  "localEndpoint", "icon", "iconBucket")}

    def oauth_token(self, req):
        vendor = req.groups[0]
        code = req.b("code") if vendor == "wechat" else req.b("token")
        expected = keyed_hash(code, req.header("x-nvs-ucid"), req.header("x-nvs-udid"), req.header("x-nvs-time"))
        user = self.third_party_user(vendor, code)
        if not req.b("signature") or not hmac.compare_digest(req.b("signature"), expected) or user is None:
            raise ApiError(ERR_WECHAT_CODE_INVALID if vendor == "wechat" else ERR_FACEBOOK_TOKEN_INVALID,
                           "%s sign-in is not valid" % vendor)
        return self.login_answer(req, user)

    def refresh_token(self, req):
        s = self.one("SELECT * FROM sessions WHERE refresh_token=?", req.b("refreshToken"))
        if s is None or s["token"] != req.b("token"):
            raise ApiError(ERR_REFRESH_TOKEN_NOT_MATCH, "Refresh Token Does Not Match")
        if s["refresh_expires"] < now_ms():
            raise ApiError(ERR_REFRESH_TOKEN_EXPIRED, "refresh token expired")
        self.run("DELETE FROM sessions WHERE token=?", s["token"])
        token, refresh = self.new_session(s["user_id"], s["udid"])
        return {"token": token, "refreshToken": refresh}

    def put_push_endpoint(self, req):
        self.run("INSERT OR REPLACE INTO push_endpoints VALUES (?,?,?,?,?)", req.user["id"], req.udid,
                 req.b("token"), req.b("platform", 0), req.b("version", 0))

    def delete_push_endpoint(self, req):
        self.run("DELETE FROM push_endpoints WHERE user_id=? AND udid=?", req.user["id"], req.b("udid") or req.udid)

    # ------------------------------------------------------------------ devices

    def list_devices(self, req):
        uid, kind = req.user["id"], req.q("type") or "owned"
        rows = []
        if kind in ("owned", "all"):
            rows += self.all("SELECT * FROM devices WHERE owner_id=? ORDER BY id", uid)
        if kind in ("shared", "all"):
            rows += self.all("SELECT d.* FROM devices d JOIN sharings s ON s.device_id=d.id "
                             "WHERE s.user_id=? AND s.enabled=1 ORDER BY d.id", uid)
        return {"devices": [self.device_json(req, d) for d in rows]}

    def bind(self, req, serial, key, name, push_token=None, platform=None):
        if not serial:
            raise ApiError(ERR_INVALID_PARAM, "serial number is required")
        existing = self.one("SELECT * FROM devices WHERE serial=?", serial)
        if existing is not None:
            if existing["owner_id"] == req.user["id"]:
                raise ApiError(ERR_DEVICE_ALREADY_REG_TO_THIS_USER, "device is already yours")
            raise ApiError(ERR_DEVICE_ALREADY_REGISTERED_TO_ANOTHER_USER, "device belongs to another account")
        hw = self.one("SELECT * FROM hardware WHERE serial=?", serial)
        # A camera that has reported itself binds only with the key it reported.
        if hw is not None and hw["key"] and hw["key"] != key:
            raise ApiError(ERR_PAIR_AUTH_FAILED, "device key does not match")
        cur = self.run("INSERT INTO devices (serial, owner_id, name, key, push_token, platform, created) "
                       "VALUES (?,?,?,?,?,?,?)", serial, req.user["id"], name or serial, key, push_token,
                       platform, now_ms())
        return self.one("SELECT * FROM devices WHERE id=?", cur.lastrowid)

    def add_device(self, req):
        self.bind(req, req.b("serialNumber"), req.b("key"), None, req.b("token"), req.b("platform"))

    def add_device_v2(self, req):
        return self.device_json(req, self.bind(req, req.b("serialNumber"), req.b("key") or req.b("token"),
                                               req.b("name")))

    def device_id(self, req):
        d = self.one("SELECT * FROM devices WHERE serial=?", req.q("serialNum"))
        if d is None:
            if self.one("SELECT 1 FROM hardware WHERE serial=?", req.q("serialNum")) is None:
                raise ApiError(ERR_DEVICE_NOT_EXISTS, "device does not exist", 404)
            return {"deviceID": 0, "hasOwner": False}
        return {"deviceID": d["id"], "hasOwner": d["owner_id"] is not None}

    def config_wifi(self, req):
        hw = self.one("SELECT * FROM hardware WHERE wifi_mac=? OR eth_mac=?", req.q("mac"), req.q("mac"))
        if hw is None:
            raise ApiError(ERR_DEVICE_NOT_EXISTS, "device does not exist", 404)
        return {"online": bool(hw["online"]), "wifiSSID": hw["wifi_ssid"] or ""}

    def remove_device(self, req):
        d = self.visible_device(req, req.groups[0])
        if d["owner_id"] == req.user["id"] and req.q("type") != "shared":
            for table in ("sharings", "pns_settings", "events", "event_pics", "schedules", "messages",
                          "service_space"):
                self.run("DELETE FROM %s WHERE device_id=?" % table, d["id"])
            self.run("UPDATE services SET auto_charge=0, auto_status=? WHERE device_id=?", AUTO_RENEW_UNBIND, d["id"])
            self.run("DELETE FROM devices WHERE id=?", d["id"])
        else:
            self.run("DELETE FROM sharings WHERE device_id=? AND user_id=?", d["id"], req.user["id"])

    def rename_device(self, req):
        d = self.owned_device(req, req.groups[0])
        if not req.b("name"):
            raise ApiError(ERR_INVALID_PARAM, "name is empty")
        self.run("UPDATE devices SET name=? WHERE id=?", req.b("name"), d["id"])

    def open_info(self, req):
        serial = req.groups[0]
        hw = self.one("SELECT * FROM hardware WHERE serial=?", serial)
        return {"online": bool(hw and hw["online"]), "crom": hw["firmware"] if hw else "",
                "trom": hw["newest_firmware"] if hw else "", "localWebEndpoint": req.base,
                "isNewServer": True, "region": self.region}

    def live_info(self, req):
        return {"deviceNode": self.node_json(req, self.visible_device(req, req.groups[0]))}

    def device_mac(self, req):
        d = self.visible_device(req, req.groups[0])
        hw = self.one("SELECT * FROM hardware WHERE serial=?", d["serial"])
        return {"wifiMac": hw["wifi_mac"] if hw else "", "ethMac": hw["eth_mac"] if hw else ""}

    def play_device(self, req):
        d = self.visible_device(req, req.groups[0])
        self.run("INSERT INTO messages (device_id, kind, body, created) VALUES (?,?,?,?)", d["id"], "play", "", now_ms())

    def get_function(self, req):
        d = self.visible_device(req, req.groups[0])
        if d["function_json"]:
            return {"function": json.loads(d["function_json"])}
        # a camera that has reported itself holds its factory settings until the app writes others
        return {"function": FACTORY_FUNCTION if self.one("SELECT 1 FROM hardware WHERE serial=?", d["serial"]) else {}}

    def put_function(self, req):
        d = self.owned_device(req, req.groups[0])
        if not isinstance(req.b("function"), dict):
            raise ApiError(ERR_INVALID_PARAM, "function settings are missing")
        self.run("UPDATE devices SET function_json=? WHERE id=?", json.dumps(req.b("function")), d["id"])

    def get_pns(self, req):
        d = self.visible_device(req, req.groups[0])
        row = self.one("SELECT json FROM pns_settings WHERE device_id=? AND user_id=?", d["id"], req.user["id"])
        return {"pns": json.loads(row["json"]) if row else {
            "motionEvent": True, "mobileOn": True, "onlyHumanOn": False, "motionCall": False,
            "motionCallPeriod": "", "bellEvent": True}}

    def put_pns(self, req):
        d = self.visible_device(req, req.groups[0])
        if not isinstance(req.b("pns"), dict):
            raise ApiError(ERR_INVALID_PARAM, "push settings are missing")
        self.run("INSERT OR REPLACE INTO pns_settings VALUES (?,?,?)", d["id"], req.user["id"], json.dumps(req.b("pns")))

    def get_timezone(self, req):
        d = self.visible_device(req, req.groups[0])
        return {"timezone": d["timezone"], "summerTime": bool(d["summer_time"]), "timezoneName": d["timezone_name"]}

    def put_timezone(self, req):
        d = self.owned_device(req, req.groups[0])
        self.run("UPDATE devices SET timezone=?, timezone_name=?, summer_time=? WHERE id=?", int(req.b("timezone", 0)),
                 req.b("timezoneName"), 1 if req.b("summerTime") else 0, d["id"])

    def get_voice_character(self, req):
        return {"voiceCharacter": self.visible_device(req, req.groups[0])["voice_character"]}

    def put_voice_character(self, req):
        d = self.owned_device(req, req.groups[0])
        self.run("UPDATE devices SET voice_character=? WHERE id=?", req.b("voiceCharacter", ""), d["id"])

    def message_to_device(self, req):
        d = self.visible_device(req, req.groups[0])
        self.run("INSERT INTO messages (device_id, kind, body, created) VALUES (?,?,?,?)", d["id"], req.groups[1],
                 json.dumps(req.b("body")), now_ms())

    def device_patch(self, req):
        d = self.visible_device(req, req.groups[0])
        row = self.one("SELECT * FROM patches WHERE serial IN (?, '*') AND from_version=?", d["serial"],
                       req.q("sourceVersion") or "")
        if row is None:
            raise ApiError(ERR_PATCH_NOT_NEWEST, "no patch for this version")
        return {"from": row["from_version"], "to": row["to_version"], "level": row["level"], "size": row["size"],
                "space": row["space"], "url": row["url"], "md5": row["md5"]}

    def schedule_json(self, s):
        return {"name": s["name"], "startTime": s["start_time"], "endTime": s["end_time"], "status": s["status"],
                "code": s["code"]}

    def list_schedules(self, req):
        d = self.visible_device(req, req.groups[0])
        start, limit = req.qi("startKey", 0), max(1, req.qi("limit", 20))
        rows = self.all("SELECT * FROM schedules WHERE device_id=? AND id>? ORDER BY id LIMIT ?", d["id"], start, limit + 1)
        more = len(rows) > limit
        rows = rows[:limit]
        return {"schedules": [self.schedule_json(s) for s in rows],
                "startKey": str(rows[-1]["id"]) if more and rows else None}

    def create_schedule(self, req):
        d = self.owned_device(req, req.groups[0])
        start, end = int(req.b("startTime", 0)), int(req.b("endTime", 0))
        if not req.b("name") or end <= start:
            raise ApiError(ERR_INVALID_PARAM, "a name and a time period are required")
        code = "%06d" % secrets.randbelow(1000000)
        self.run("INSERT INTO schedules (device_id, name, start_time, end_time, status, code) VALUES (?,?,?,?,?,?)",
                 d["id"], req.b("name"), start, end, int(req.b("status", 0)), code)
        return {"code": code}

    def update_schedule(self, req):
        """The app deletes a schedule by sending it again with status 2."""
        d = self.owned_device(req, req.groups[0])
        row = self.one("SELECT * FROM schedules WHERE device_id=? AND name=? AND start_time=? AND end_time=?",
                       d["id"], req.b("name"), int(req.b("startTime", 0)), int(req.b("endTime", 0)))
        if row is None:
            raise ApiError(ERR_INVALID_PARAM, "no such schedule", 404)
        if int(req.b("status", 0)) == 2:
            self.run("DELETE FROM schedules WHERE id=?", row["id"])
        else:
            self.run("UPDATE schedules SET status=? WHERE id=?", int(req.b("status", 0)), row["id"])

    def voice_messages(self, req):
        locale = req.q("locale") or "en"
        return {"voiceMessages": [r["name"] for r in self.all("SELECT name FROM voice_messages WHERE locale=?", locale)]}

    def get_instruction(self, req):
        return {"instruction": self.visible_device(req, req.groups[0])["express_instruction"]}

    def put_instruction(self, req):
        d = self.owned_device(req, req.groups[0])
        self.run("UPDATE devices SET express_instruction=? WHERE id=?", req.b("instruction", ""), d["id"])

    def put_contact(self, req):
        self.run("INSERT OR REPLACE INTO contacts VALUES (?,?,?,?)", req.user["id"], req.groups[0], req.b("name"),
                 req.b("avatar"))

    def space_row(self, device_id, grp):
        row = self.one("SELECT * FROM service_space WHERE device_id=? AND grp=?", device_id, grp)
        if row is None:
            self.run("INSERT INTO service_space VALUES (?,?,?,?,?)", device_id, grp, "0:0", 0, 0)
            row = self.one("SELECT * FROM service_space WHERE device_id=? AND grp=?", device_id, grp)
        return row

    def space_json(self, row):
        return {"currentVersion": row["version"], "maximumSpace": row["max_space"], "spaceUsed": row["used"]}

    def get_space(self, req):
        d = self.visible_device(req, req.groups[0])
        return self.space_json(self.space_row(d["id"], req.qi("serviceGroup", 0)))

    def put_space(self, req):
        d = self.owned_device(req, req.groups[0])
        grp = int(req.b("serviceGroup", 0))
        row = self.space_row(d["id"], grp)
        if row["version"] != req.b("currentVersion"):
            raise ApiError(ERR_INVALID_PARAM, "space changed meanwhile: read it again", 409)
        self.run("UPDATE service_space SET version=?, max_space=max_space+? WHERE device_id=? AND grp=?",
                 req.b("nextVersion"), int(req.b("spaceToAdd", 0)), d["id"], grp)
        return self.space_json(self.space_row(d["id"], grp))

    # ------------------------------------------------------------------ sharing

    def list_sharings(self, req):
        d = self.owned_device(req, req.groups[0])
        rows = self.all("SELECT s.*, u.username, u.icon FROM sharings s JOIN users u ON u.id=s.user_id "
                        "WHERE s.device_id=? ORDER BY s.id", d["id"])
        return {"sharings": [{"IC": s["icon"] or "", "TE": s["username"], "EE": bool(s["enabled"]), "SID": s["id"]}
                             for s in rows]}

    def create_sharing(self, req):
        d = self.owned_device(req, req.groups[0])
        target = self.one("SELECT * FROM users WHERE username=?", (req.b("username") or "").strip().lower())
        if target is None:
            raise ApiError(ERR_USER_TARGET_NOT_EXISTS, "no account with that name")
        if target["id"] == req.user["id"]:
            raise ApiError(ERR_DEVICE_CANNOT_SHARE_TO_OWNER, "cannot share with the owner")
        if self.one("SELECT 1 FROM sharings WHERE device_id=? AND user_id=?", d["id"], target["id"]):
            raise ApiError(ERR_DEVICE_ALREADY_SHARE_TO_THIS_USER, "already shared with this account")
        cur = self.run("INSERT INTO sharings (device_id, user_id, enabled) VALUES (?,?,1)", d["id"], target["id"])
        return {"sharingid": cur.lastrowid}

    def sharing_of_owner(self, req, sid):
        s = self.one("SELECT s.*, d.owner_id FROM sharings s JOIN devices d ON d.id=s.device_id WHERE s.id=?", int(sid))
        if s is None:
            raise ApiError(ERR_SHARING_NOT_EXISTS, "sharing does not exist", 404)
        if req.user["id"] not in (s["owner_id"], s["user_id"]):
            raise ApiError(ERR_USER_NO_PERMISSION, "not your sharing", 403)
        return s

    def update_sharing(self, req):
        s = self.sharing_of_owner(req, req.groups[0])
        self.run("UPDATE sharings SET enabled=? WHERE id=?", 1 if req.b("enable") else 0, s["id"])

    def delete_sharing(self, req):
        self.run("DELETE FROM sharings WHERE id=?", self.sharing_of_owner(req, req.groups[0])["id"])

    # ------------------------------------------------------------------ events

    def events_in(self, req, d, start, end):
        sql, args = "SELECT * FROM events WHERE device_id=?", [d["id"]]
        if start:
            sql, args = sql + " AND alert_time>=?", args + [start]
        if end:
            sql, args = sql + " AND alert_time<=?", args + [end]
        return sql, args

    def page(self, sql, args, start_key, limit):
        offset = int(start_key) if start_key and str(start_key).isdigit() else 0
        rows = self.db.execute(sql + " ORDER BY alert_time DESC, id DESC LIMIT ? OFFSET ?",
                               args + [limit + 1, offset]).fetchall()
        more = len(rows) > limit
        return rows[:limit], (str(offset + limit) if more else None)

    def list_events(self, req):
        d = self.visible_device(req, req.groups[0])
        sql, args = self.events_in(req, d, req.qi("startTime"), req.qi("endTime"))
        types = EVENT_GROUPS.get(req.qi("group"))
        if types:
            sql, args = sql + " AND type IN (%s)" % ",".join("?" * len(types)), args + list(types)
        rows, key = self.page(sql, args, req.q("startKey"), max(1, req.qi("limit", 20)))
        return {"startKey": key, "events": [
            {"status": e["status"], "isReady": e["status"] == 0, "alertTime": e["alert_time"], "type": e["type"],
             "pic": e["pic"] or "", "description": e["description"] or ""} for e in rows]}

    def delete_events(self, req):
        d = self.visible_device(req, req.groups[0])
        items = req.b("allevents") or []
        if req.b("mode") == 1:  # every event of the device
            self.run("DELETE FROM events WHERE device_id=?", d["id"])
            self.run("DELETE FROM event_pics WHERE device_id=?", d["id"])
            return
        if not items:
            raise ApiError(ERR_INVALID_PARAM, "no events named")
        for e in items:
            if e.get("alarmID"):
                self.run("DELETE FROM events WHERE device_id=? AND alarm_id=?", d["id"], e["alarmID"])
                self.run("DELETE FROM event_pics WHERE device_id=? AND alarm_id=?", d["id"], e["alarmID"])
            else:  # the event at that time, of the type named if one is
                self.run("DELETE FROM events WHERE device_id=? AND alert_time=? AND (? IS NULL OR type=?)", d["id"],
                         e.get("alertTime"), e.get("type"), e.get("type"))

    def simple_events(self, req):
        d = self.visible_device(req, req.groups[0])
        sql, args = self.events_in(req, d, req.qi("startTime"), req.qi("endTime"))
        rows, _ = self.page(sql, args, None, max(1, req.qi("limit", 1000)))
        return {"events": [{"type": e["type"], "alertTime": e["alert_time"], "hasHuman": bool(e["has_human"])}
                           for e in rows]}

    def old_alarms(self, req):
        d = self.visible_device(req, req.groups[0])
        sql, args = self.events_in(req, d, req.qi("startTime"), req.qi("endTime"))
        rows, key = self.page(sql, args, req.q("startKey"), max(1, req.qi("size", 20)))
        return {"startKey": key, "events": [{"pic": e["pic"] or "", "alertTime": e["alert_time"]} for e in rows]}

    def alarm_pictures(self, req):
        d = self.visible_device(req, req.groups[0])
        alarm = self.one("SELECT * FROM events WHERE device_id=? AND alarm_id=?", d["id"], req.groups[1])
        if alarm is None:
            raise ApiError(ERR_DEVICE_EVENT_NOT_EXISTS, "event does not exist", 404)
        rows = self.all("SELECT * FROM event_pics WHERE device_id=? AND alarm_id=? ORDER BY alert_time LIMIT ?",
                        d["id"], req.groups[1], max(1, req.qi("size", 20)))
        pics = [{"pic": p["pic"], "alertTime": p["alert_time"]} for p in rows] or \
               [{"pic": alarm["pic"] or "", "alertTime": alarm["alert_time"]}]
        return {"startKey": None, "events": pics}

    # ------------------------------------------------------------------ cloud service and payment

    def service_info(self, req):
        d = self.visible_device(req, req.groups[0])
        grp = int(req.groups[1])
        s = self.service_row(d["id"], grp)
        # the price of the plan the service was bought with (its auto-charged order's), else the monthly one
        bought = [o["service_type"] for o in self.all(
            "SELECT service_type FROM orders WHERE device_id=? AND auto_charge=1 AND status=? ORDER BY created DESC",
            d["id"], PAY_SUCCESS) if SERVICE_TYPES[o["service_type"]][0] == grp]
        price = self.one("SELECT price FROM prices WHERE service_type=?", (bought + [MONTHLY_TYPE_OF_GROUP.get(grp, -1)])[0])
        return {"expireTime": s["expire_time"], "underTrial": bool(s["under_trial"]),
                "ableToTrial": grp in TRIAL_TYPE_OF_GROUP and not s["trial_used"],
                "autoChargeOn": bool(s["auto_charge"]), "autoChargeStatus": s["auto_status"],
                "nextChargeTime": s["next_charge"], "payCard": s["pay_card"] or "",
                "priceToPay": price["price"] if price else 0}

    def start_trial(self, req):
        d = self.owned_device(req, req.groups[0])
        grp = int(req.groups[1])
        if grp not in TRIAL_TYPE_OF_GROUP:
            raise ApiError(ERR_DEVICE_SERVICE_NOT_EXISTS, "this service has no trial")
        s = self.service_row(d["id"], grp)
        if s["trial_used"]:
            raise ApiError(ERR_FULL_RECORD_TRIAL_HAS_BEGUN if grp == 1 else RECORD_TRIAL_NOT_ALLOWED,
                           "the trial was used already")
        days = SERVICE_TYPES[TRIAL_TYPE_OF_GROUP[grp]][1]
        self.run("UPDATE services SET trial_used=1, under_trial=1, expire_time=? WHERE device_id=? AND grp=?",
                 now_ms() + days * DAY_MS, d["id"], grp)

    def stop_auto_charge(self, req):
        d = self.owned_device(req, req.groups[0])
        self.service_row(d["id"], int(req.b("serviceGroup", 0)))
        self.run("UPDATE services SET auto_charge=0, auto_status=? WHERE device_id=? AND grp=?",
                 AUTO_RENEW_MANUAL_CLOSED, d["id"], int(req.b("serviceGroup", 0)))

    def service_prices(self, req):
        self.visible_device(req, req.groups[0])
        types = [int(t) for t in (req.q("serviceTypes") or "").split(";") if t.strip().isdigit()]
        rows = [self.one("SELECT * FROM prices WHERE service_type=?", t) for t in types]
        if not types or None in rows:
            raise ApiError(ERR_PRICE_NOT_EXISTS, "no price for a requested service type")
        return {"servicePrices": [{"serviceType": p["service_type"], "currency": p["currency"], "price": p["price"],
                                   "discountPrice": p["discount_price"], "ableToAutoCharge": bool(p["auto_charge"]),
                                   "totalCount": 1, "packType": 0} for p in rows]}

    def price_to_pay(self, req):
        rate = self.one("SELECT rate FROM rates WHERE from_currency=? AND to_currency=?",
                        int(req.b("fromCurrency", 0)), int(req.b("toCurrency", 0)))
        if rate is None:
            raise ApiError(ERR_EXCHANGE_RATE_NOT_EXIST, "no exchange rate for these currencies")
        total = int(round(int(req.b("price", 0)) * int(req.b("count", 1)) * rate["rate"]))
        return {"exchangeRate": rate["rate"], "totalAmount": total}

    def signed_order(self, req):
        self.store_order(req, req.b("orderID"), req.b("deviceID"), int(req.b("serviceType", 0)), int(req.b("amount", 0)),
                         int(req.b("count", 1)), int(req.b("currency", USD)), str(req.b("payMethod", 0)),
                         coupons=req.b("couponCodes"))
        nonce, ts = secrets.token_hex(8), str(int(time.time()))
        prepay = "prepay-" + req.b("orderID")
        return {"nonceStr": nonce, "partnerID": "stand-in", "prepayID": prepay,
                "sign": keyed_hash(prepay, nonce, ts), "timeStamp": ts}

    def transaction_v2(self, req):
        card = req.b("cardNumber")
        if not self.one("SELECT 1 FROM cards WHERE user_id=? AND card_number=?", req.user["id"], card):
            raise ApiError(ERR_BANKCARD_NOT_EXISTS, "card is not bound to this account")
        self.store_order(req, req.b("orderID"), req.b("deviceID"), int(req.b("serviceType", 0)), int(req.b("amount", 0)),
                         int(req.b("count", 1)), USD, "card", card, bool(req.b("autoCharge")), req.b("couponCodes"))

    def card_transaction(self, req):
        """The older card payment: a cloud-recording month (period 0) or year, as cents of amount."""
        service_type = 1 if int(req.b("period", 0)) == 0 else 2
        order_id = "tx-" + secrets.token_hex(8)
        self.store_order(req, order_id, req.b("deviceID"), service_type, int(round(float(req.b("amount", 0)) * 100)),
                         1, USD, "card", req.b("cardNumber"))

    def order_of_user(self, req, order_id):
        o = self.one("SELECT * FROM orders WHERE order_id=? AND user_id=?", order_id, req.user["id"])
        if o is None:
            raise ApiError(ERR_ORDER_NOT_EXISTS, "order does not exist", 404)
        return o

    def pay_result(self, req):
        return {"payStatus": self.order_of_user(req, req.groups[0])["status"]}

    def list_orders(self, req):
        sql, args = ("SELECT o.*, d.serial FROM orders o LEFT JOIN devices d ON d.id=o.device_id "
                     "WHERE o.user_id=?"), [req.user["id"]]
        if req.q("serialNumber"):
            sql, args = sql + " AND d.serial=?", args + [req.q("serialNumber")]
        rows = self.db.execute(sql + " ORDER BY o.created DESC", args).fetchall()
        if req.q("serviceGroup") not in (None, ""):
            grp = req.qi("serviceGroup")
            rows = [o for o in rows if SERVICE_TYPES.get(o["service_type"], (-1,))[0] == grp]
        if req.q("includeTrial") == "false":
            rows = [o for o in rows if o["service_type"] not in TRIAL_TYPE_OF_GROUP.values()]
        return {"orderList": [{"orderID": o["order_id"], "serialNumber": o["serial"] or "", "amount": o["amount"],
                               "payStatus": o["status"], "currency": o["currency"], "payMethod": o["pay_method"],
                               "cardNumber": o["card_number"] or "",
                               "createTime": time.strftime("%Y-%m-%d %H:%M:%S", time.gmtime(o["created"] / 1000)),
                               "timeStamp": o["created"], "serviceType": o["service_type"]} for o in rows]}

    def list_cards(self, req):
        return {"cards": [{"cardNumber": c["card_number"], "cardBrand": c["brand"]}
                          for c in self.all("SELECT * FROM cards WHERE user_id=?", req.user["id"])]}

    def bind_card(self, req):
        if not req.b("cardNumber"):
            raise ApiError(ERR_INVALID_PARAM, "card number is required")
        if self.one("SELECT 1 FROM cards WHERE user_id=? AND card_number=?", req.user["id"], req.b("cardNumber")):
            raise ApiError(ERR_BANKCARD_ALREADY_EXISTS, "card is already bound")
        self.run("INSERT INTO cards VALUES (?,?,?,?)", req.user["id"], req.b("cardNumber"), req.b("cardBrand"),
                 req.b("token"))

    def unbind_card(self, req):
        if self.run("DELETE FROM cards WHERE user_id=? AND card_number=?", req.user["id"],
                    req.b("cardNumber")).rowcount == 0:
            raise ApiError(ERR_BANKCARD_NOT_EXISTS, "card is not bound")

    # ------------------------------------------------------------------ coupons, activities, plans

    def coupon_is_active(self, c):
        return c["status"] == "unused" and c["start_time"] <= now_ms() <= c["end_time"]

    def coupon_json(self, c):
        return {"templateId": c["template_id"], "username": None, "source": c["source"], "id": str(c["id"]),
                "type": c["type"], "value": c["value"], "createdAt": c["created"], "expiration": c["expiration"],
                "startTime": c["start_time"], "endTime": c["end_time"], "useFor": c["use_for"], "code": c["code"],
                "jumpTo": None, "limit": {"desc": "", "serviceKey": c["use_for"], "planType": None, "priceType": None,
                                          "onlyForUpgrade": False},
                "status": c["status"], "isTrial": False, "showDialog": False}

    def list_coupons(self, req):
        rows = self.all("SELECT * FROM coupons WHERE user_id=? ORDER BY created DESC", req.user["id"])
        status = req.q("status") or "all"
        if status == "active":
            rows = [c for c in rows if self.coupon_is_active(c)]
        elif status == "not_active":
            rows = [c for c in rows if not self.coupon_is_active(c)]
        offset, limit = req.qi("offset", 0), req.qi("limit", 20) or 20
        return {"data": [self.coupon_json(c) for c in rows[offset:offset + limit]]}

    def old_coupons(self, req):
        rows = self.all("SELECT * FROM coupons WHERE user_id=? ORDER BY created DESC", req.user["id"])
        wanted = req.qi("status", -1)
        result = []
        for c in rows:
            # the app's codes (CouponConstant): 2 valid, 1 used; a list asked with 0 has every coupon
            status = 2 if self.coupon_is_active(c) else (1 if c["status"] == "used" else 3)
            if wanted in (-1, 0, status):
                result.append({"concessionalDays": c["value"], "concessionalCashInCents": 0, "discount": 0,
                               "currency": USD, "couponType": 0, "minCentsForCashToTakeEffect": 0,
                               "minCentsForDiscountToTakeEffect": 0, "minDaysForServiceTakeEffect": 0,
                               "deviceBind": c["used_device"] is not None, "deviceId": c["used_device"] or 0,
                               "couponCode": c["code"], "couponStatus": status, "purchaseRestrictionType": 0,
                               "availableStartTime": c["start_time"], "availableEndTime": c["end_time"],
                               "cumulativeUse": False})
        return {"coupons": result}

    def create_coupon(self, req):
        activity = self.one("SELECT * FROM activities WHERE id=?", req.b("activityId"))
        if activity is None or not activity["coupon_days"]:
            raise ApiError(ERR_INVALID_PARAM, "no coupon for this activity", 404)
        if self.one("SELECT 1 FROM coupons WHERE user_id=? AND activity_id=?", req.user["id"], activity["id"]):
            raise ApiError(ERR_ALREADY_JOINED_THE_ACTIVITY, "already joined this activity")
        start = now_ms()
        self.run("INSERT INTO coupons (user_id, code, template_id, activity_id, source, type, value, use_for, created, "
                 "expiration, start_time, end_time, status, other_info) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                 req.user["id"], secrets.token_hex(5).upper(), activity["id"], activity["id"], "activity", "days",
                 activity["coupon_days"], activity["coupon_use_for"], start, 30, start, start + 30 * DAY_MS, "unused",
                 req.b("otherInfo"))

    def use_coupon(self, req):
        c = self.one("SELECT * FROM coupons WHERE code=? AND user_id=?", req.b("couponCode"), req.user["id"])
        if c is None:
            raise ApiError(ERR_INVALID_PARAM, "no such coupon", 404)
        if c["status"] == "used":
            raise ApiError(ERR_COUPON_HAS_BEEN_USED, "coupon has been used")
        if not self.coupon_is_active(c):
            raise ApiError(ERR_COUPON_AVAILABLE_TIME_INVALID, "coupon is not valid now")
        d = self.owned_device(req, req.b("serialNumber"))
        grp = {"ring_record": 0, "full_record": 1, "motion_video": 3, "human_detection_aws": 4}.get(c["use_for"], 0)
        self.extend_service(d["id"], grp, c["value"])
        self.run("UPDATE coupons SET status='used', used_device=? WHERE id=?", d["id"], c["id"])

    def list_activities(self, req):
        sql, args = "SELECT * FROM activities WHERE 1=1", []
        if req.q("group"):
            sql, args = sql + " AND grp=?", args + [req.qi("group")]
        if req.q("countryCode"):
            sql, args = sql + " AND country IN ('', ?)", args + [req.q("countryCode")]
        # a picture served here is named by its path on this server
        return {"activities": [{"title": a["title"], "targetUrl": a["target_url"], "description": a["description"],
                                "imageUrl": (req.base if a["image_url"].startswith("/") else "") + a["image_url"]}
                               for a in self.db.execute(sql, args).fetchall()]}

    def banner_picture(self, req):
        if self.one("SELECT 1 FROM activities WHERE image_url=?", req.path) is None:
            raise ApiError(ERR_INVALID_PARAM, "no such picture", 404)
        return placeholder_png(320, 120, (0x2a, 0x7a, 0xd2))

    def protect_plan(self, req):
        row = self.one("SELECT json FROM plans WHERE key=?", req.groups[0])
        if row is None:
            raise ApiError(ERR_DEVICE_SERVICE_NOT_EXISTS, "no such plan", 404)
        return json.loads(row["json"])

    def upgrade_solutions(self, req):
        """Owners with an old cloud-recording service are offered the plans of the wanted cycle."""
        old = self.one("SELECT 1 FROM services s JOIN devices d ON d.id=s.device_id WHERE d.owner_id=? AND s.grp=0 "
                       "AND s.under_trial=0 AND s.expire_time>?", req.user["id"], now_ms())
        if old is None:
            return {"data": []}
        cycle = req.q("paymentCycle") or "month"
        data = []
        for key, plan in PLANS.items():
            for p in plan["plans"]:
                for price in p["prices"]:
                    if price["type"] == cycle:
                        data.append({"plan": p, "serviceKey": key, "serviceName": plan["name"],
                                     "serviceVersion": int(plan["version"]), "price": price})
        return {"data": data}

    def used_service(self, req):
        grp = 1 if req.q("type") == "full" else 0
        row = self.one("SELECT 1 FROM services s JOIN devices d ON d.id=s.device_id WHERE d.owner_id=? AND s.grp=? "
                       "AND (s.trial_used=1 OR s.expire_time>0)", req.user["id"], grp)
        return {"result": row is not None}

    # ------------------------------------------------------------------ client

    def sts(self, req):
        access, secret, token = S3_ACCESS_KEY, S3_SECRET_KEY, secrets.token_hex(32)
        self.run("INSERT INTO sts VALUES (?,?,?,?,?,?,?)", access, secret, token, req.user["id"], req.qi("type"),
                 req.q("region"), now_ms() + 3600 * 1000)
        return {"accessKeyId": access, "secretAccessKey": secret, "sessionToken": token, "expireTime": 3600}

    def configuration(self, req):
        """Each section whose stored version is newer than the one the app names."""
        result = {}
        for row in self.all("SELECT * FROM config"):
            if row["version"] > req.qi(row["name"], 0):
                result[row["name"]] = {"version": row["version"], "value": json.loads(row["value"])}
        return result

    def upload_log(self, req):
        self.run("INSERT INTO logs VALUES (?,?,?)", req.user["id"], json.dumps(req.body), now_ms())

    # ------------------------------------------------------------------ what a camera reports

    def device_hello(self, req):
        serial, key = req.b("serialNumber"), req.b("key")
        if not serial or not key:
            raise ApiError(ERR_INVALID_PARAM, "serialNumber and key are required")
        bound = self.one("SELECT key FROM devices WHERE serial=?", serial)
        if bound is not None and bound["key"] and bound["key"] != key:
            raise ApiError(ERR_PAIR_AUTH_FAILED, "device key does not match", 403)
        # a device on AWS IoT reports its MQTT endpoint and region; a camera its master server
        self.run("INSERT OR REPLACE INTO hardware VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)", serial, key,
                 0 if req.b("online") is False else 1, req.b("firmware", ""), req.b("newestFirmware", ""),
                 req.b("wifiSSID", ""), req.b("wifiMac", ""), req.b("ethMac", ""), req.b("ability", ""), now_ms(),
                 req.b("iotEndpoint"), req.b("iotRegion"), req.b("serverAddr", ""))

    def device_event(self, req):
        d = self.one("SELECT * FROM devices WHERE serial=?", req.b("serialNumber"))
        if d is None or not d["key"] or d["key"] != req.b("key"):
            raise ApiError(ERR_PAIR_AUTH_FAILED, "unknown device or wrong key", 403)
        alarm_id = req.b("alarmID") or secrets.token_hex(8)
        alert = int(req.b("alertTime", now_ms()))
        self.run("INSERT INTO events (device_id, alarm_id, type, alert_time, pic, description, has_human) "
                 "VALUES (?,?,?,?,?,?,?)", d["id"], alarm_id, int(req.b("type", 0)), alert, req.b("pic", ""),
                 req.b("description", ""), 1 if req.b("hasHuman") else 0)
        for i, pic in enumerate(req.b("pics") or []):
            self.run("INSERT INTO event_pics VALUES (?,?,?,?)", alarm_id, d["id"], pic, alert + i)
        return {"alarmID": alarm_id}

    # ------------------------------------------------------------------ a test's own calls

    def test_mark_paid(self, req):
        o = self.one("SELECT * FROM orders WHERE order_id=?", req.groups[0])
        if o is None:
            raise ApiError(ERR_ORDER_NOT_EXISTS, "order does not exist", 404)
        if o["status"] != PAY_SUCCESS:
            grp, days = SERVICE_TYPES[o["service_type"]]
            self.extend_service(o["device_id"], grp, days * (o["count"] or 1), bool(o["auto_charge"]), o["card_number"])
            self.run("UPDATE orders SET status=? WHERE order_id=?", PAY_SUCCESS, o["order_id"])

    def test_publish_client(self, req):
        self.run("INSERT INTO client_versions VALUES (?,?,?,?,?,?)", req.b("ucid", "*"), req.b("vcode"),
                 req.b("vname"), req.b("url", ""), req.b("level", 0), req.b("note", ""))

    def test_outbox(self, req):
        rows = self.all("SELECT * FROM outbox WHERE target=? ORDER BY id", (req.q("to") or "").lower())
        return {"messages": [{"subject": m["subject"], "body": m["body"], "sent": m["sent"]} for m in rows]}

    def test_expire_sessions(self, req):
        """The account's sign-ins outlive their token and refresh token (a phone left for a month)."""
        self.run("UPDATE sessions SET expires=?, refresh_expires=? WHERE user_id IN "
                 "(SELECT id FROM users WHERE username=?)", now_ms() - 1, now_ms() - 1, (req.q("to") or "").lower())

    def test_push_endpoints(self, req):
        rows = self.all("SELECT p.* FROM push_endpoints p JOIN users u ON u.id=p.user_id WHERE u.username=?",
                        (req.q("to") or "").lower())
        return {"endpoints": [{"token": p["token"], "platform": p["platform"]} for p in rows]}

    def test_chat_tickets(self, req):
        rows = self.all("SELECT c.* FROM chat_tickets c JOIN users u ON u.id=c.user_id WHERE u.username=?",
                        (req.q("to") or "").lower())
        return {"tickets": [{"chatId": c["chat_id"], "serialNumber": c["serial"]} for c in rows]}


def make_handler(server):
    class Handler(BaseHTTPRequestHandler):
        protocol_version = "HTTP/1.1"

        def _serve(self, method):
            status, result = server.dispatch(self, method)
            if status == 200 and result is None:
                status = 204
            picture = isinstance(result, bytes)
            payload = result if picture else b"" if status == 204 else json.dumps(result).encode("utf-8")
            self.send_response(status)
            if payload:
                self.send_header("Content-Type", "image/png" if picture else "application/json; charset=utf-8")
            self.send_header("Content-Length", str(len(payload)))
            self.end_headers()
            self.wfile.write(payload)

        def do_GET(self):
            self._serve("GET")

        def do_POST(self):
            self._serve("POST")

        def do_PUT(self):
            self._serve("PUT")

        def do_DELETE(self):
            self._serve("DELETE")

        def log_message(self, fmt, *args):
            sys.stderr.write("rest-stand-in: %s\n" % (fmt % args))

    return Handler


def main():
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--host", default="127.0.0.1")
    ap.add_argument("--port", type=int, default=18080)
    ap.add_argument("--db", default=":memory:", help="SQLite file that keeps the state (default: memory)")
    ap.add_argument("--test-hooks", action="store_true", help="serve /_test/ calls (mark an order paid, outbox, push endpoints, expire sign-ins)")
    ap.add_argument("--token-ttl", type=int, default=7 * 24 * 3600, help="seconds a sign-in token lasts")
    ap.add_argument("--region", default="us-east-1")
    ap.add_argument("--bucket", default="nv-stand-in-media")
    args = ap.parse_args()
    server = Server(args.db, args.test_hooks, args.token_ttl, args.region, args.bucket)
    httpd = ThreadingHTTPServer((args.host, args.port), make_handler(server))
    print("listening on http://%s:%d" % (args.host, httpd.server_address[1]), flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
