/*
 * Stand-in for the cameras (devices) and for the vendor's camera servers that the app reaches over its
 * own protocol (com.melsatra.client: NvCameraFinder, NvCameraLANService, NvMasterHelper,
 * NvCameraRelayService, NvCameraDoorBellService): a plain stand-in that lets the app's code run.
 * Each camera it serves (with doorbell: a doorbell; with noaudio: one without microphone and speaker; with
 * remote: one on another network, which the LAN search does not find; with sdonly: one that records to its
 * TF card only, without the cloud's continuous recording; with offline: one that is not connected) says hello to the REST stand-in (POST /device/v1/hello: its key, abilities and the address of
 * its master server), then answers
 *   - the LAN search (UDP, port 36868 of its address): the discovery answer with its LAN port and key;
 *   - the LAN connection (TCP): camera login with its key, then the camera commands below;
 *   - the master (TLS): a ticket for a camera and a task, DES-encrypted with the camera's key, naming the
 *     relay;
 *   - the relay (TLS): client login with a ticket, the session start, then the camera commands below.
 * Camera commands (packet type 200, a JSON array of units): select channel (answers the channels and
 * streams the H.265 sample as media frames, type 201, at its own frame rate: live, or a replay of what the
 * TF card recorded), list and set plugins (the camera's settings, kept per camera; a new Wi-Fi network is
 * told to the REST stand-in), audio direction, close channel, heart beat. Media frames the app
 * sends (two-way talk) are counted.
 *
 *     java stubs/camera/CameraDevices.java --rest URL --address 127.x.y.z --tls DIR --video FILE
 *          [--parent PID] --camera SERIAL[:doorbell][:noaudio][:remote][:sdonly][:offline] ...
 *
 * --tls DIR holds cert.pem and key.pem (stubs/tls/make-cert.sh); with --parent the stand-in ends when that
 * process does. It prints "camera SERIAL KEY" for each camera, then "listening on ADDRESS", then one line
 * for each thing a camera is asked to do ("login SERIAL ...", "channel SERIAL live", "set SERIAL PTZ [...]",
 * "talk SERIAL ...", ...). A line "ring SERIAL [SECONDS]" on stdin rings a doorbell: it answers
 * "ring SERIAL HOST PORT VIDEO-TICKET AUDIO-TICKET", the relay tickets that the push of the call carries;
 * unanswered, the call ends after SECONDS (30) with the relay's session stop ("ring SERIAL missed").
 */

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public class CameraDevices {
    static final int DISCOVERY_PORT = 36868;
    static final int COMMAND = 200, MEDIA = 201, MASTER_ERROR = 1, MASTER_TICKET_REQUEST = 243, MASTER_TICKET = 244;
    static final int RELAY_LOGIN = 274, RELAY_LOGIN_ANSWER = 237, RELAY_SESSION_START = 246, RELAY_SESSION_STOP = 247,
            RELAY_STOP_REQUEST = 275, RELAY_HANG_UP = 301, RELAY_HANG_UP_ANSWER = 302, RELAY_ANSWERED = 263;
    // ENvReturnResult codes the master answers with
    static final int ERR_DEVICE_NOT_EXISTS = 13, ERR_DEVICE_USER_NOT_MATCH = 14, ERR_DEVICE_NOT_ONLINE = 18;
    // ENvCameraPluginType codes
    static final String[] PLUGIN_NAMES = {"UNKNOWN", "AUDIO", "FLIP", "LIGHT", "SDCARD", "WIFI", "TH", "PTZ", "LULLABY",
            "WIFILIST", "SYNCTIME", "TIMEZONE", "LOCK", "VOLUME", "DYNAMIC_EXPOSURE"};
    static final int PTZ = 7, WIFI = 5, WIFILIST = 9;
    // the sample stream: H.265, its picture size (its SPS, in its conformance window) and frame rate
    static final int CODEC_HEVC = 2, WIDTH = 160, HEIGHT = 120, FPS = 10;
    // abilities (NvCameraAbility): video, audio, talk, snapshot, Wi-Fi, PTZ, motion, TF card, two-way audio;
    // full record, H.265, and the ring call of a doorbell
    static final long CN = 1 | 2 | 4 | 8 | 32 | 64 | (1 << 14) | (1 << 20) | (1 << 24);
    static final long CN2 = 1 | (1 << 27), CN2_DOORBELL = 4, CN2_FULL_RECORD = 1, CN_AUDIO = 2 | 4 | (1 << 24);

    static String address;
    static String rest;
    static List<byte[]> frames = new ArrayList<>();
    static final Map<String, Camera> cameras = new LinkedHashMap<>();
    static final Map<String, Ticket> tickets = new ConcurrentHashMap<>();
    static final SecureRandom random = new SecureRandom();
    static int masterPort, relayPort, lanPort;

    static class Camera {
        final String serial;
        final String key = hex(8);
        final boolean doorbell;
        final boolean audio;
        final boolean remote;
        final boolean cloudRecording;
        volatile boolean online;
        final Map<Integer, Object> plugins = new ConcurrentHashMap<>();

        Camera(String serial, boolean doorbell, boolean audio, boolean remote, boolean cloudRecording, boolean online) {
            this.serial = serial;
            this.remote = remote;
            this.cloudRecording = cloudRecording;
            this.doorbell = doorbell;
            this.audio = audio;
            this.online = online;
            plugins.put(1, list(true));                                 // audio on
            plugins.put(2, list(false));                                // not flipped
            plugins.put(3, list(false));                                // light off
            plugins.put(4, list(true));                                 // TF card in
            plugins.put(WIFI, list("Home", 2, false, "", 4));           // the network it is on
            plugins.put(6, list(22, 40));                               // temperature, humidity
            plugins.put(PTZ, list(false, 0, false, 0));
            plugins.put(WIFILIST, list(list("Home", 2, false, "", 4), list("Garden", 2, false, "", 2),
                    list("Guest", 0, false, "", 1)));
            plugins.put(10, list(true, System.currentTimeMillis()));    // time synchronised
            plugins.put(11, list(0));                                   // time zone
            plugins.put(13, list(80));                                  // speaker volume
        }

        String ability() {
            final long cn2 = (cloudRecording ? CN2 : CN2 & ~CN2_FULL_RECORD) | (doorbell ? CN2_DOORBELL : 0);
            return "{\"CN\":" + (int) (audio ? CN : CN & ~CN_AUDIO) + ",\"CN2\":" + (int) cn2 + ",\"VI\":48}";
        }
    }

    /** A relay ticket: who may join which camera's session, for what (a doorbell's ring, for a call). */
    static class Ticket {
        final Camera camera;
        final int callType;
        final Ring ring;
        final boolean audio;

        Ticket(Camera camera, int callType, Ring ring, boolean audio) {
            this.camera = camera;
            this.callType = callType;
            this.ring = ring;
            this.audio = audio;
        }
    }

    /** A doorbell's call: answered when the app joins with its audio ticket, else it ends after a while. */
    static class Ring {
        volatile boolean answered;
        final List<Connection> watching = new ArrayList<>();
    }

    public static void main(String[] args) throws Exception {
        String tls = null, video = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--rest": rest = args[++i]; break;
                case "--address": address = args[++i]; break;
                case "--tls": tls = args[++i]; break;
                case "--video": video = args[++i]; break;
                case "--parent":
                    // the stand-in ends with the process that started it
                    ProcessHandle.of(Long.parseLong(args[++i])).ifPresent(p -> p.onExit().thenRun(() -> System.exit(0)));
                    break;
                case "--camera": {
                    final List<String> parts = Arrays.asList(args[++i].split(":"));
                    cameras.put(parts.get(0), new Camera(parts.get(0), parts.contains("doorbell"), !parts.contains("noaudio"),
                            parts.contains("remote"), !parts.contains("sdonly"), !parts.contains("offline")));
                    break;
                }
                default: throw new IllegalArgumentException("unknown argument " + args[i]);
            }
        }
        readVideo(Paths.get(video));
        // the app's relay and master connections offer TLS_RSA_WITH_AES_256_CBC_SHA (SSLUtils), a suite this
        // JDK leaves off by default
        java.security.Security.setProperty("jdk.tls.disabledAlgorithms", "SSLv3, TLSv1, TLSv1.1, RC4, NULL, anon");
        final SSLContext context = tlsContext(Paths.get(tls));
        final InetAddress here = InetAddress.getByName(address);
        final ServerSocket master = context.getServerSocketFactory().createServerSocket(0, 50, here);
        final ServerSocket relay = context.getServerSocketFactory().createServerSocket(0, 50, here);
        final ServerSocket lan = new ServerSocket(0, 50, here);
        masterPort = master.getLocalPort();
        relayPort = relay.getLocalPort();
        lanPort = lan.getLocalPort();
        serve(master, CameraDevices::master);
        serve(relay, CameraDevices::relay);
        serve(lan, CameraDevices::lan);
        final DatagramSocket discovery = new DatagramSocket(new InetSocketAddress(here, DISCOVERY_PORT));
        thread("discovery", () -> discovery(discovery));
        for (Camera camera : cameras.values()) {
            hello(camera);
            System.out.println("camera " + camera.serial + " " + camera.key);
        }
        System.out.println("listening on " + address);
        final BufferedReader commands = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = commands.readLine()) != null; ) {
            final String[] words = line.trim().split("\\s+");
            if (words.length >= 2 && words[0].equals("ring") && cameras.containsKey(words[1])) {
                ring(cameras.get(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 30);
            }
        }
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ the camera's own reports

    /** What a camera tells its cloud when it starts: it exists, its key, abilities and master server. */
    static void hello(Camera camera) throws IOException {
        final Map<String, Object> body = new LinkedHashMap<>();
        body.put("serialNumber", camera.serial);
        body.put("key", camera.key);
        body.put("online", camera.online);
        body.put("firmware", "1.0.0");
        body.put("ability", camera.ability());
        body.put("wifiSSID", ((List<?>) camera.plugins.get(WIFI)).get(0));
        body.put("serverAddr", address + ":" + masterPort);
        final HttpURLConnection http = (HttpURLConnection) new URL(rest + "/device/v1/hello").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(Json.write(body).getBytes(StandardCharsets.UTF_8));
        }
        if (http.getResponseCode() / 100 != 2) {
            throw new IOException("hello of " + camera.serial + " refused: " + http.getResponseCode());
        }
        http.getInputStream().close();
    }

    /** Someone presses the doorbell: the relay's tickets of the call; unanswered, it ends after seconds. */
    static void ring(Camera camera, int seconds) {
        final Ring ring = new Ring();
        final String videoTicket = hex(12), audioTicket = hex(12);
        tickets.put(videoTicket, new Ticket(camera, 1, ring, false));
        tickets.put(audioTicket, new Ticket(camera, 1, ring, true));
        say("ring " + camera.serial + " " + address + " " + relayPort + " " + videoTicket + " " + audioTicket);
        thread("ring-" + camera.serial, () -> {
            try {
                Thread.sleep(seconds * 1000L);
                if (!ring.answered) {
                    synchronized (ring.watching) {
                        for (Connection connection : ring.watching) {
                            connection.write(RELAY_SESSION_STOP, Json.write(list(1)));  // reason: the call timed out
                        }
                    }
                    say("ring " + camera.serial + " missed");
                }
            } catch (InterruptedException | IOException e) {
                // the call has gone
            }
        });
    }

    // ------------------------------------------------------------------ LAN search

    static void discovery(DatagramSocket socket) {
        final byte[] buffer = new byte[2048];
        while (true) {
            try {
                final DatagramPacket in = new DatagramPacket(buffer, buffer.length);
                socket.receive(in);
                final Packet request = Packet.parse(Arrays.copyOf(in.getData(), in.getLength()));
                if (request == null || request.type != COMMAND) {
                    continue;
                }
                for (Object unit : (List<?>) Json.parse(request.text())) {
                    final Map<?, ?> q = (Map<?, ?>) unit;
                    if (num(q.get("Q")) != 8) {
                        continue;
                    }
                    final List<?> wanted = (List<?>) q.get("P");
                    for (Camera camera : cameras.values()) {
                        if (!camera.online || camera.remote || wanted != null && !wanted.isEmpty() && !wanted.contains(camera.serial)) {
                            continue;
                        }
                        final List<?> wifi = (List<?>) camera.plugins.get(WIFI);
                        final Object answer = list(map("A", 8, "V", 2, "C", 0, "P", list(camera.serial, "1.0.0", address,
                                lanPort, camera.key, list(true, false, false, true, wifi.get(0), wifi.get(4)),
                                Json.parse(camera.ability()), 0)));
                        final byte[] bytes = new Packet(COMMAND, Json.write(answer)).bytes();
                        socket.send(new DatagramPacket(bytes, bytes.length, in.getSocketAddress()));
                        say("found " + camera.serial);
                    }
                }
            } catch (Exception e) {
                System.err.println("camera stand-in: discovery: " + e);
            }
        }
    }

    // ------------------------------------------------------------------ connections

    interface Handler {
        void handle(Socket socket) throws Exception;
    }

    static void serve(ServerSocket server, Handler handler) {
        thread("accept-" + server.getLocalPort(), () -> {
            while (true) {
                try {
                    final Socket socket = server.accept();
                    thread("connection-" + socket.getPort(), () -> {
                        try (Socket s = socket) {
                            handler.handle(s);
                        } catch (EOFException e) {
                            // the app closed the connection
                        } catch (Exception e) {
                            System.err.println("camera stand-in: " + e);
                        }
                    });
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** The master: a ticket for the camera the app names, if it names the camera's key. */
    static void master(Socket socket) throws Exception {
        final Connection connection = new Connection(socket);
        final Packet request = connection.read();
        if (request.type != MASTER_TICKET_REQUEST) {
            return;
        }
        final List<?> p = (List<?>) Json.parse(request.text());  // user name, camera, task type, key
        final Camera camera = cameras.get((String) p.get(1));
        final int error = camera == null ? ERR_DEVICE_NOT_EXISTS : !camera.key.equals(p.get(3)) ? ERR_DEVICE_USER_NOT_MATCH
                : !camera.online ? ERR_DEVICE_NOT_ONLINE : 0;
        if (error != 0) {
            connection.write(MASTER_ERROR, Json.write(list(error)));
            say("ticket refused " + p.get(1) + " " + error);
            return;
        }
        final int callType = num(p.get(2)) == 2 ? 2 : 0;  // task REPLAY: a replay call, else a client call
        final String ticket = hex(12);
        tickets.put(ticket, new Ticket(camera, callType, null, false));
        final Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(camera.key.getBytes(StandardCharsets.UTF_8), 0, 8, "DES"));
        final String sealed = Base64.getEncoder().encodeToString(des.doFinal(ticket.getBytes(StandardCharsets.UTF_8)));
        connection.write(MASTER_TICKET, Json.write(list(sealed, address, relayPort, callType, relayPort)));
        say("ticket " + camera.serial + " " + p.get(0) + " call " + callType);
    }

    /** The relay: the app joins a camera's session with a ticket. */
    static void relay(Socket socket) throws Exception {
        final Connection connection = new Connection(socket);
        final Packet login = connection.read();
        if (login.type != RELAY_LOGIN) {
            return;
        }
        final Map<?, ?> p = (Map<?, ?>) Json.parse(login.text());
        final Ticket ticket = tickets.get((String) p.get("ticket"));
        if (ticket == null || !ticket.camera.online) {
            connection.write(RELAY_LOGIN_ANSWER, Json.write(list(false, 2)));
            say("relay refused " + p.get("clientID"));
            return;
        }
        connection.write(RELAY_LOGIN_ANSWER, Json.write(list(true, 0)));
        connection.write(RELAY_SESSION_START, "");
        say("login " + ticket.camera.serial + " relay " + p.get("clientID") + " call " + num(p.get("callType")));
        final Session session = new Session(ticket.camera, connection);
        if (ticket.ring != null && !ticket.audio) {
            synchronized (ticket.ring.watching) {
                ticket.ring.watching.add(connection);
            }
            session.stream();  // a doorbell call shows who is at the door before it is answered
        } else if (ticket.ring != null) {
            ticket.ring.answered = true;  // the app joins the call's audio: answered
            say("ring " + ticket.camera.serial + " answered");
        }
        session.run();
    }

    /** A direct connection on the LAN: the app logs in with the camera's key. */
    static void lan(Socket socket) throws Exception {
        final Connection connection = new Connection(socket);
        final Packet login = connection.read();
        if (login.type != COMMAND) {
            return;
        }
        final Map<?, ?> q = (Map<?, ?>) ((List<?>) Json.parse(login.text())).get(0);
        final List<?> p = (List<?>) q.get("P");  // key, random, user name, host, port
        Camera camera = null;
        for (Camera c : cameras.values()) {
            if (num(q.get("Q")) == 1 && p != null && c.key.equals(p.get(0)) && c.online) {
                camera = c;
            }
        }
        if (camera == null) {
            say("login refused lan");
            return;
        }
        connection.write(COMMAND, Json.write(list(map("A", 1, "V", num(q.get("V")), "C", 0))));
        say("login " + camera.serial + " lan " + p.get(2));
        new Session(camera, connection).run();
    }

    /** One client's session with a camera: its commands, and the stream of the channel it selected. */
    static class Session {
        final Camera camera;
        final Connection connection;
        volatile Thread stream;
        int talkFrames;
        boolean selected;  // a channel selected by the last commands: streamed once they are answered

        Session(Camera camera, Connection connection) {
            this.camera = camera;
            this.connection = connection;
        }

        void run() throws Exception {
            try {
                while (true) {
                    final Packet packet = connection.read();
                    switch (packet.type) {
                        case COMMAND:
                            final List<Object> answers = new ArrayList<>();
                            for (Object unit : (List<?>) Json.parse(packet.text())) {
                                final Object answer = command((Map<?, ?>) unit);
                                if (answer != null) {
                                    answers.add(answer);
                                }
                            }
                            if (!answers.isEmpty()) {
                                connection.write(COMMAND, Json.write(answers));
                            }
                            if (selected) {
                                stream();
                                selected = false;
                            }
                            break;
                        case MEDIA:
                            if (talkFrames++ == 0) {
                                say("talk " + camera.serial + " audio " + (packet.body.length - 5) + " bytes");
                            }
                            break;
                        case RELAY_HANG_UP:
                            say("hang up " + camera.serial + " " + packet.text());
                            connection.write(RELAY_HANG_UP_ANSWER, Json.write(map("success", true, "failureReason", 0)));
                            break;
                        case RELAY_STOP_REQUEST:
                            say("session stop " + camera.serial);
                            return;
                        default:
                            say("skip " + camera.serial + " packet " + packet.type);
                    }
                }
            } finally {
                stop();
            }
        }

        Object command(Map<?, ?> unit) throws IOException {
            if (!unit.containsKey("Q")) {
                return null;
            }
            final int q = num(unit.get("Q"));
            final List<?> p = unit.get("P") instanceof List ? (List<?>) unit.get("P") : Collections.emptyList();
            switch (q) {
                case 3: {  // select channel: task, [media type, quality]..., [start, end]
                    final int task = num(p.get(0));
                    final long start = p.size() > 2 ? ((Number) ((List<?>) p.get(2)).get(0)).longValue() : 0;
                    // the play time (seconds) the stream's PTS (milliseconds, from 0) count from: live
                    // from now, a replay from the recording on the TF card at or after the time asked for
                    final long playTime = task == 2 ? recordingAt(start) : System.currentTimeMillis() / 1000;
                    if (playTime < 0) {
                        say("channel " + camera.serial + " replay " + start + " not found");
                        return map("Q", 11, "V", 1, "P", list(2));  // the camera tells: no such file
                    }
                    final List<Object> channels = new ArrayList<>();
                    for (Object pair : (List<?>) p.get(1)) {
                        final int media = num(((List<?>) pair).get(0));
                        if (media == 1) {
                            channels.add(list(1, task, 1, list(512, FPS, WIDTH, HEIGHT, 0, 0, 0, 0, playTime, CODEC_HEVC)));
                        } else if (media == 2 && camera.audio) {
                            channels.add(list(2, task, 2, list(8000, 16, 1)));
                        }
                    }
                    say("channel " + camera.serial + (task == 2 ? " replay " + playTime : " live"));
                    selected = true;
                    return map("A", 3, "V", 2, "C", 0, "P", channels);
                }
                case 6: {  // list plugins: ids, types (none: all)
                    final List<?> types = p.size() > 1 ? (List<?>) p.get(1) : Collections.emptyList();
                    final List<Object> plugins = new ArrayList<>();
                    for (Map.Entry<Integer, Object> plugin : new java.util.TreeMap<>(camera.plugins).entrySet()) {
                        if (types.isEmpty() || types.contains((long) plugin.getKey())) {
                            plugins.add(list(0, plugin.getKey(), plugin.getValue()));
                        }
                    }
                    say("get " + camera.serial + " " + (types.isEmpty() ? "all" : names(types)));
                    return map("A", 6, "V", 1, "C", 0, "P", plugins);
                }
                case 7: {  // set plugins: [id, type, parameters]...
                    for (Object plugin : p) {
                        final List<?> info = (List<?>) plugin;
                        final int type = num(info.get(1));
                        if (type != PTZ && type != WIFILIST) {  // a PTZ unit is a move, the list is the camera's own
                            camera.plugins.put(type, info.get(2));
                        }
                        say("set " + camera.serial + " " + name(type) + " " + Json.write(info.get(2)));
                        if (type == WIFI) {
                            hello(camera);  // it joins that network and tells its cloud so
                        }
                    }
                    return map("A", 7, "V", 1, "C", 0, "P", list());
                }
                case 5:
                    say("talk " + camera.serial + " direction " + Json.write(p));
                    return map("A", 5, "V", 1, "C", 0);
                case 13:
                    stop();
                    say("close " + camera.serial);
                    return map("A", 13, "V", 1, "C", 0);
                case 15:
                    return map("A", 15, "V", 1, "C", 0);
                default:
                    say("unknown " + camera.serial + " " + Json.write(unit));
                    return null;
            }
        }

        /** Streams the sample over and over, as the camera's picture (live, or a replay from its SD card). */
        synchronized void stream() {
            stop();
            final Thread thread = new Thread(() -> {
                long pts = 0;
                int sent = 0;
                try {
                    while (Thread.currentThread() == stream) {
                        for (byte[] frame : frames) {
                            final byte[] body = frame.clone();
                            putInt(body, 1, (int) pts);
                            connection.write(MEDIA, body);
                            if (sent++ == 0) {
                                say("frames " + camera.serial);
                            }
                            pts += 1000 / FPS;
                            Thread.sleep(1000 / FPS);
                            if (Thread.currentThread() != stream) {
                                return;
                            }
                        }
                    }
                } catch (IOException | InterruptedException e) {
                    // the connection closed or the channel did
                }
            }, "stream-" + camera.serial);
            thread.setDaemon(true);
            stream = thread;
            thread.start();
        }

        synchronized void stop() {
            final Thread thread = stream;
            stream = null;
            if (thread != null) {
                thread.interrupt();
            }
        }
    }

    /**
     * The TF card holds what a camera recorded: the first half hour of each hour, until now. The start (in
     * seconds) of the recording at or after time, or -1 when there is none.
     */
    static long recordingAt(long time) {
        final long hour = 3600, now = System.currentTimeMillis() / 1000;
        final long at = time % hour < hour / 2 ? time : (time / hour + 1) * hour;
        return at <= now ? at : -1;
    }

    // ------------------------------------------------------------------ the wire

    /** A packet: a 16-byte head (body size, sequence, crc, flag, type; little-endian) and its body. */
    static class Packet {
        final int type;
        final byte[] body;

        Packet(int type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        Packet(int type, String text) {
            this(type, text.getBytes(StandardCharsets.UTF_8));
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        byte[] bytes() {
            final byte[] bytes = new byte[16 + body.length];
            putInt(bytes, 0, body.length);
            bytes[14] = (byte) type;
            bytes[15] = (byte) (type >> 8);
            System.arraycopy(body, 0, bytes, 16, body.length);
            return bytes;
        }

        static Packet parse(byte[] bytes) {
            if (bytes.length < 16) {
                return null;
            }
            final int size = getInt(bytes, 0);
            if (size < 0 || size > bytes.length - 16) {
                return null;
            }
            return new Packet((bytes[14] & 0xff) | (bytes[15] & 0xff) << 8, Arrays.copyOfRange(bytes, 16, 16 + size));
        }
    }

    static class Connection {
        final DataInputStream in;
        final OutputStream out;

        Connection(Socket socket) throws IOException {
            in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
        }

        Packet read() throws IOException {
            final byte[] head = new byte[16];
            in.readFully(head);
            final byte[] body = new byte[getInt(head, 0)];
            in.readFully(body);
            return new Packet((head[14] & 0xff) | (head[15] & 0xff) << 8, body);
        }

        void write(int type, String text) throws IOException {
            write(type, text.getBytes(StandardCharsets.UTF_8));
        }

        synchronized void write(int type, byte[] body) throws IOException {
            out.write(new Packet(type, body).bytes());
            out.flush();
        }
    }

    static int getInt(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }

    static void putInt(byte[] b, int at, int value) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (value >> (8 * i));
        }
    }

    /** The sample: records of a 4-byte little-endian length and a media frame (type byte, PTS, Annex B). */
    static void readVideo(Path file) throws IOException {
        final byte[] data = Files.readAllBytes(file);
        for (int at = 0; at + 4 <= data.length; ) {
            final int size = getInt(data, at);
            frames.add(Arrays.copyOfRange(data, at + 4, at + 4 + size));
            at += 4 + size;
        }
    }

    static SSLContext tlsContext(Path dir) throws Exception {
        final String pem = new String(Files.readAllBytes(dir.resolve("key.pem")), StandardCharsets.US_ASCII)
                .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        final java.security.PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        final Certificate certificate;
        try (InputStream in = Files.newInputStream(dir.resolve("cert.pem"))) {
            certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        final KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("stand-in", key, new char[0], new Certificate[]{certificate});
        final KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, new char[0]);
        final SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, random);
        return context;
    }

    // ------------------------------------------------------------------ small things

    static synchronized void say(String line) {
        System.out.println(line);
        System.out.flush();
    }

    static void thread(String name, Runnable body) {
        final Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    static String hex(int bytes) {
        final byte[] b = new byte[bytes];
        random.nextBytes(b);
        final StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    static int num(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    static String name(int type) {
        return type >= 0 && type < PLUGIN_NAMES.length ? PLUGIN_NAMES[type] : String.valueOf(type);
    }

    static String names(List<?> types) {
        final List<String> names = new ArrayList<>();
        for (Object type : types) {
            names.add(name(num(type)));
        }
        return String.join(",", names);
    }

    static List<Object> list(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        final Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** JSON as the camera protocol uses it: objects, arrays, strings, whole and decimal numbers, booleans. */
    static class Json {
        private final String s;
        private int at;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            final Json json = new Json(text);
            final Object value = json.value();
            json.space();
            if (json.at != text.length()) {
                throw new IllegalArgumentException("trailing text in " + text);
            }
            return value;
        }

        private void space() {
            while (at < s.length() && Character.isWhitespace(s.charAt(at))) {
                at++;
            }
        }

        private Object value() {
            space();
            final char c = s.charAt(at);
            if (c == '{') {
                final Map<String, Object> map = new LinkedHashMap<>();
                at++;
                space();
                if (s.charAt(at) == '}') {
                    at++;
                    return map;
                }
                do {
                    space();
                    final String key = string();
                    space();
                    expect(':');
                    map.put(key, value());
                    space();
                } while (s.charAt(at++) == ',');
                if (s.charAt(at - 1) != '}') {
                    throw new IllegalArgumentException("bad object at " + at);
                }
                return map;
            }
            if (c == '[') {
                final List<Object> list = new ArrayList<>();
                at++;
                space();
                if (s.charAt(at) == ']') {
                    at++;
                    return list;
                }
                do {
                    list.add(value());
                    space();
                } while (s.charAt(at++) == ',');
                if (s.charAt(at - 1) != ']') {
                    throw new IllegalArgumentException("bad array at " + at);
                }
                return list;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            final int start = at;
            while (at < s.length() && "+-0123456789.eE".indexOf(s.charAt(at)) >= 0) {
                at++;
            }
            final String number = s.substring(start, at);
            if (number.isEmpty()) {
                throw new IllegalArgumentException("bad value at " + at);
            }
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        private void expect(char c) {
            if (s.charAt(at++) != c) {
                throw new IllegalArgumentException("expected " + c + " at " + at);
            }
        }

        private String string() {
            expect('"');
            final StringBuilder out = new StringBuilder();
            for (char c; (c = s.charAt(at++)) != '"'; ) {
                if (c == '\\') {
                    final char e = s.charAt(at++);
                    switch (e) {
                        case 'n': out.append('\n'); break;
                        case 't': out.append('\t'); break;
                        case 'r': out.append('\r'); break;
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'u': out.append((char) Integer.parseInt(s.substring(at, at + 4), 16)); at += 4; break;
                        default: out.append(e);
                    }
                } else {
                    out.append(c);
                }
            }
            return out.toString();
        }

        static String write(Object value) {
            final StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value instanceof Map) {
                out.append('{');
                String comma = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    out.append(comma);
                    write(String.valueOf(e.getKey()), out);
                    out.append(':');
                    write(e.getValue(), out);
                    comma = ",";
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                String comma = "";
                for (Object item : (List<?>) value) {
                    out.append(comma);
                    write(item, out);
                    comma = ",";
                }
                out.append(']');
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
                out.append('"');
            } else {
                out.append(value);
            }
        }
    }
}
