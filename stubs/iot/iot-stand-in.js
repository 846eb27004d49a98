#!/usr/bin/env node
// Stands in for AWS IoT and the devices behind it, on this machine:
// - the MQTT endpoint (the device's iotEndpoint): an aedes broker, MQTT over TLS websockets on
//   --mqtt-host:443 (any path, so the SDK's SigV4-signed /mqtt URL connects);
// - the device shadow's HTTPS API (data.iot.<region>.amazonaws.com) on --data-host:443:
//   GET and POST /things/<thing>/shadow, with AWS's document shape (state, metadata, version, timestamp);
// - the devices (smart plugs, bulbs, IoT cameras): a device reports itself on the control port
//   (POST /devices/<serial> {"owner", "reported", "upgradeTo"}); it takes the controls the app publishes
//   (dc/<target>/control, sysupgrade, reboot) and the desired state that the app writes into its reported state
//   (then clears desired, as AWS devices do),
//   and each change of a shadow goes to the users of the device as the app listens for it
//   (cs/<user>/shadow_update_document/<serial>).
// Prints "listening on <control URL>" when all three serve.
//
//   node stubs/iot/iot-stand-in.js --cert target/tls/cert.pem --key target/tls/key.pem
'use strict'
const fs = require('node:fs')
const http = require('node:http')
const https = require('node:https')
const crypto = require('node:crypto')
const { Aedes } = require('aedes')
const { WebSocketServer, createWebSocketStream } = require('ws')

const args = { 'mqtt-host': '127.0.0.3', 'data-host': '127.0.0.4', port: '443', 'control-port': '0' }
for (let i = 2; i < process.argv.length; i += 2) args[process.argv[i].replace(/^--/, '')] = process.argv[i + 1]
const tls = { cert: fs.readFileSync(args.cert), key: fs.readFileSync(args.key) }

const shadows = new Map() // thing -> {state: {desired, reported}, metadata: {desired, reported}, version}
const devices = new Map() // serial -> {owner, users: Set, upgradeTo, countdown}
let broker

const now = () => Math.floor(Date.now() / 1000)
const copy = (o) => JSON.parse(JSON.stringify(o))
const isObject = (v) => v !== null && typeof v === 'object' && !Array.isArray(v)

// AWS's merge: objects merge key by key, null deletes a key, anything else replaces it; metadata keeps
// the time of each leaf written
function merge (target, meta, changes, t) {
  for (const [k, v] of Object.entries(changes)) {
    if (v === null) {
      delete target[k]
      delete meta[k]
    } else if (isObject(v)) {
      if (!isObject(target[k])) target[k] = {}
      if (!isObject(meta[k])) meta[k] = {}
      merge(target[k], meta[k], v, t)
    } else {
      target[k] = copy(v)
      meta[k] = { timestamp: t }
    }
  }
}

// A side (desired, reported) that holds nothing is left out, as AWS does
function sides (o) {
  const out = {}
  for (const side of ['desired', 'reported']) {
    if (Object.keys(o[side]).length) out[side] = copy(o[side])
  }
  return out
}

function document (s) {
  return { state: sides(s.state), metadata: sides(s.metadata), version: s.version, timestamp: now() }
}

// The keys of desired that reported does not hold yet (AWS's delta)
function delta (desired, reported) {
  const d = {}
  for (const [k, v] of Object.entries(desired || {})) {
    if (isObject(v) && isObject(reported[k])) {
      const sub = delta(v, reported[k])
      if (Object.keys(sub).length) d[k] = sub
    } else if (JSON.stringify(v) !== JSON.stringify(reported[k])) {
      d[k] = v
    }
  }
  return d
}

function updateShadow (thing, state) {
  let s = shadows.get(thing)
  const previous = s ? { state: sides(s.state), metadata: sides(s.metadata) } : { state: {}, metadata: {} }
  if (!s) shadows.set(thing, s = { state: { desired: {}, reported: {} }, metadata: { desired: {}, reported: {} }, version: 0 })
  const t = now()
  for (const side of ['desired', 'reported']) {
    if (isObject(state[side])) merge(s.state[side], s.metadata[side], state[side], t)
    // null clears the side (state and metadata each an object of its own)
    if (state[side] === null) {
      s.state[side] = {}
      s.metadata[side] = {}
    }
  }
  s.version++
  notifyUsers(thing, previous, s)
  // the device behind the shadow takes what is desired of it
  const device = devices.get(thing)
  const wanted = isObject(state.desired) ? delta(s.state.desired, s.state.reported) : {}
  if (device && Object.keys(wanted).length) setImmediate(() => updateShadow(thing, { reported: wanted, desired: null }))
  return s
}

function publish (topic, message) {
  broker.publish({ cmd: 'publish', topic, payload: Buffer.from(JSON.stringify(message)), qos: 0, retain: false }, () => {})
}

function message (payload, replyTo) {
  return { messageId: crypto.randomUUID(), replyTo: replyTo || '', version: '1', payload }
}

function notifyUsers (thing, previous, s) {
  const device = devices.get(thing)
  if (!device) return
  const current = { state: sides(s.state), metadata: sides(s.metadata) }
  for (const user of device.users) {
    publish(`cs/${user}/shadow_update_document/${thing}`, message({ previous, current }))
  }
}

// ------------------------------------------------------------------ the devices

function report (serial, reported) {
  updateShadow(serial, { reported })
}

// The target of a topic is "<user>_<serial>", or the bare serial for devices that take controls
// from every user
function serialOf (target) {
  if (devices.has(target)) return target
  const i = target.lastIndexOf('_')
  return i >= 0 && devices.has(target.slice(i + 1)) ? target.slice(i + 1) : null
}

function onControl (serial, device, body) {
  const p = body.payload || {}
  const reported = {}
  if (typeof p.switchOn === 'boolean') reported.switchOn = p.switchOn
  if (typeof p.sleep === 'boolean') reported.sleep = p.sleep
  if (typeof p.light === 'boolean') reported.light = p.light
  if (isObject(p.smartLight)) reported.smartLight = p.smartLight
  if (isObject(p.switchCountdown)) {
    const { on, time } = p.switchCountdown
    reported.switchCountdown = { on, time }
    clearTimeout(device.countdown)
    // at the time set the plug switches, and the countdown is over
    if (time > 0) {
      device.countdown = setTimeout(() => report(serial, { switchOn: on, switchCountdown: { on, time: 0 } }),
        Math.max(0, time * 1000 - Date.now()))
    }
  }
  if (Object.keys(reported).length) report(serial, reported)
}

function onUpgrade (serial, device, body, user) {
  publish(`cd/${user}/sysupgrade`, message({ ret: 0 }, body.messageId))
  // downloading, restarting, upgrading, restarting, checking, rebooting: one step a second, then the
  // new firmware runs
  let step = 1
  const next = () => {
    if (step <= 6) {
      report(serial, { upgradeState: step++ })
      setTimeout(next, 1000)
    } else {
      report(serial, { upgradeState: 0, romVersion: device.upgradeTo || shadows.get(serial).state.reported.romVersion })
    }
  }
  next()
}

// A reboot: the device goes off line and is back a second later, connectedTime telling when
function onReboot (serial) {
  report(serial, { connected: false })
  setTimeout(() => report(serial, { connected: true, connectedTime: Date.now() }), 1000)
}

function onDeviceMessage (packet, done) {
  done()
  const [, target, action] = packet.topic.split('/')
  const serial = serialOf(target || '')
  if (!serial) return
  let body
  try {
    body = JSON.parse(packet.payload.toString())
  } catch (e) {
    return
  }
  const device = devices.get(serial)
  const user = (body.clientId || '').split(':')[0] || device.owner
  device.users.add(user)
  if (action === 'control') onControl(serial, device, body)
  else if (action === 'sysupgrade') onUpgrade(serial, device, body, user)
  else if (action === 'reboot') onReboot(serial)
}

// ------------------------------------------------------------------ HTTP

function accept (key) {
  return crypto.createHash('sha1').update(key + '258EAFA5-E914-47DA-95CA-C5AB0DC85B11').digest('base64')
}

function send (res, status, body) {
  const payload = Buffer.from(JSON.stringify(body))
  res.writeHead(status, { 'Content-Type': 'application/json', 'Content-Length': payload.length })
  res.end(payload)
}

function readBody (req, then) {
  const chunks = []
  req.on('data', (c) => chunks.push(c))
  req.on('end', () => {
    try {
      then(JSON.parse(Buffer.concat(chunks).toString() || '{}'))
    } catch (e) {
      then(null)
    }
  })
}

function shadowApi (req, res) {
  const m = /^\/things\/([^/?]+)\/shadow(\?.*)?$/.exec(req.url)
  if (!m) return send(res, 404, { code: 404, message: 'Not Found' })
  const thing = decodeURIComponent(m[1])
  if (req.method === 'GET') {
    const s = shadows.get(thing)
    if (!s) return send(res, 404, { code: 404, message: `No shadow exists with name: '${thing}'` })
    return send(res, 200, document(s))
  }
  if (req.method !== 'POST') return send(res, 405, { code: 405, message: 'Method Not Allowed' })
  readBody(req, (body) => {
    if (!body || !isObject(body.state)) return send(res, 400, { code: 400, message: 'Missing required node: state' })
    send(res, 200, document(updateShadow(thing, body.state)))
  })
}

function controlApi (req, res) {
  const m = /^\/devices\/([^/?]+)$/.exec(req.url)
  if (!m || req.method !== 'POST') return send(res, 404, { message: 'Not Found' })
  readBody(req, (body) => {
    if (!body || !body.owner) return send(res, 400, { message: 'owner is required' })
    const serial = decodeURIComponent(m[1])
    devices.set(serial, { owner: body.owner, users: new Set([body.owner]), upgradeTo: body.upgradeTo })
    report(serial, Object.assign({ connected: true }, body.reported || {}))
    send(res, 200, document(shadows.get(serial)))
  })
}

// Another run on this machine may hold the address for a while: wait for it, five minutes at most
function listen (server, port, host, tries = 150) {
  return new Promise((resolve, reject) => {
    server.once('error', (e) => {
      if (e.code !== 'EADDRINUSE' || tries <= 1) return reject(e)
      setTimeout(() => listen(server, port, host, tries - 1).then(resolve, reject), 2000)
    })
    server.listen(port, host, resolve)
  })
}

async function main () {
  broker = await Aedes.createBroker()
  broker.subscribe('dc/#', onDeviceMessage, () => {})
  const mqtt = https.createServer(tls)
  const wss = new WebSocketServer({ noServer: true, handleProtocols: (protocols) => protocols.values().next().value || false })
  mqtt.on('upgrade', (req, socket, head) => {
    // The app's MQTT client sends a Sec-WebSocket-Key that is not the 16 bytes RFC 6455 asks for
    // (AWS takes it), which ws refuses: ws shakes hands on a well-formed key, and its answer
    // carries the Sec-WebSocket-Accept of the client's own key.
    const key = String(req.headers['sec-websocket-key'] || '').trim()
    const wellFormed = crypto.randomBytes(16).toString('base64')
    req.headers['sec-websocket-key'] = wellFormed
    const write = socket.write
    socket.write = function (data, ...rest) {
      socket.write = write
      return write.call(socket, String(data).replace(accept(wellFormed), accept(key)), ...rest)
    }
    wss.handleUpgrade(req, socket, head, (ws) => broker.handle(createWebSocketStream(ws), req))
  })
  const data = https.createServer(tls, shadowApi)
  const control = http.createServer(controlApi)
  await listen(mqtt, Number(args.port), args['mqtt-host'])
  await listen(data, Number(args.port), args['data-host'])
  await listen(control, Number(args['control-port']), '127.0.0.1')
  console.log(`listening on http://127.0.0.1:${control.address().port}`)
}

main().catch((e) => {
  console.error(e)
  process.exit(1)
})
