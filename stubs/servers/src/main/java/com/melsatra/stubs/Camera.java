// Stands in for the 360° camera (a device, models pro / pro2 / titan): the state behind its
// command API, its state polling and its file server. CameraServer puts it
// on HTTP. It keeps what the commands change; captures are made up on the fly.
package com.melsatra.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

public class Camera {
    public static final int IDLE = 0;
    public static final int RECORD = 1;
    public static final int CAPTURE = 2;
    public static final int PREVIEW = 8;
    public static final int LIVE = 16;
    public static final int BLC = 0x10000000;

    /** How many polls of /osc/state list a finished sequence in _idRes. */
    private static final int LISTED_POLLS = 5;
    private static final String SAVE_PATH = "/mnt/sdcard";
    private static final double TOTAL_MB = 61440;
    private static final double FREE_MB = 51200;
    private static final String[] IMAGE_KEYS = {"aaa_mode", "ev_bias", "wb", "iso_value", "iso_cap", "shutter_value",
            "long_shutter", "brightness", "contrast", "saturation", "sharpness"};

    private final String machine;
    private final int lenses;
    private String token;
    private int camState = IDLE;
    private int nextSequence = 1;
    /** sequence -> its _getResult entry */
    private final Map<Integer, JsonObject> results = new HashMap<>();
    /** sequence -> polls left to list it in _idRes */
    private final Map<Integer, Integer> listed = new LinkedHashMap<>();
    /** sequence -> state bits that end when the sequence is first reported */
    private final Map<Integer, Integer> busyBits = new HashMap<>();
    /** capture dir -> capture, dirs sort by time within a prefix */
    private final TreeMap<String, Capture> captures = new TreeMap<>();
    private final Map<String, JsonElement> lastParameters = new HashMap<>();
    private final JsonObject options = new JsonObject();
    private JsonObject settings = defaultSettings();
    private final JsonObject factoryOffsets = new JsonObject();
    private final JsonObject offsets;
    private final JsonObject customs = new JsonObject();
    private boolean speedTested;
    private int batteryLevel = 80;
    private boolean charging;
    private boolean overheat;
    private long recordStart;
    private long liveStart;
    private long timelapseInterval = -1;
    private long lastCaptureTime;
    /** Ends the preview stream's connections (CameraServer's); run when the preview restarts or stops. */
    private Runnable previewEnded = () -> {};

    private static final class Capture {
        final boolean video;
        final String mime;
        final String type;
        final boolean stitched;
        final List<String> files = new ArrayList<>();

        Capture(boolean video, String mime, String type, boolean stitched) {
            this.video = video;
            this.mime = mime;
            this.type = type;
            this.stitched = stitched;
        }
    }

    /** @param machine "pro" (pro1), "pro2" or "titan", as the connect reply names it */
    public Camera(String machine) {
        switch (machine) {
            case "pro": case "pro2": lenses = 6; break;
            case "titan": lenses = 8; break;
            default: throw new IllegalArgumentException("machine must be pro, pro2 or titan: " + machine);
        }
        this.machine = machine;
        for (String key : IMAGE_KEYS) options.addProperty(key, 0);
        options.addProperty("stabilization", true);
        options.addProperty("panoAudio", 1);
        options.addProperty("blc_state", "1");
        factoryOffsets.addProperty("offset_3d_left", "6_960_960_0_0_0");
        factoryOffsets.addProperty("offset_3d_right", "6_960_960_0_0_1");
        factoryOffsets.addProperty("offset_pano_16_9", "6_960_540_0_0_0");
        factoryOffsets.addProperty("offset_pano_4_3", "6_960_720_0_0_0");
        offsets = factoryOffsets.deepCopy();
    }

    public String getMachine() {
        return machine;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized int getCamState() {
        return camState;
    }

    /** The parameters (or param) of the last request with this command name, null if none came. */
    public synchronized JsonElement lastParameters(String command) {
        return lastParameters.get(command);
    }

    /** The parameters of the custom preset last set under this name by _setCustom, null if none. */
    public synchronized JsonElement getCustom(String name) {
        return customs.get(name);
    }

    public synchronized void setBattery(int level, boolean charging) {
        this.batteryLevel = level;
        this.charging = charging;
    }

    public synchronized void setOverheat(boolean overheat) {
        this.overheat = overheat;
    }

    public synchronized void setPreviewEnded(Runnable previewEnded) {
        this.previewEnded = previewEnded;
    }

    /** Answers one POST /osc/commands/execute body. */
    public synchronized JsonObject execute(JsonObject request) {
        String name = request.has("name") ? request.get("name").getAsString() : "";
        JsonElement raw = request.has("parameters") ? request.get("parameters") : request.get("param");
        lastParameters.put(name, raw == null ? JsonNull.INSTANCE : raw.deepCopy());
        JsonObject params = raw != null && raw.isJsonObject() ? raw.getAsJsonObject() : new JsonObject();
        JsonObject r = new JsonObject();
        switch (name) {
            case "camera._connect":
                token = UUID.randomUUID().toString();
                r.addProperty("_cam_state", camState);
                r.addProperty("Fingerprint", token);
                r.add("sys_info", sysInfo());
                JsonObject last = new JsonObject();
                last.addProperty("version", "1.0.0");
                last.addProperty("state", camState == IDLE ? "idle" : "busy");
                last.addProperty("moduleVersion", "1.0.0");
                r.add("last_info", last);
                r.addProperty("machine", machine);
                return done(name, r);
            case "camera._disconnect":
            case "camera._shutdown":
                token = null;
                return done(name, null);
            case "camera._startShell":
                if (str(params, "cmd").contains("shutdown")) token = null;
                return done(name, null);
            case "camera._modulePowerOn":
            case "camera._modulePowerOff":
            case "camera._update_gamma_curve":
                return done(name, null);
            case "camera._startPreview":
            case "camera._restartPreview":
                // a restart ends the stream that a player holds, as a real camera's does
                if (name.equals("camera._restartPreview")) previewEnded.run();
                camState |= PREVIEW;
                r.addProperty("_previewUrl", "rtmp://" + CameraServer.HOST + "/live/preview");
                return done(name, r);
            case "camera._stopPreview":
                previewEnded.run();
                camState &= ~PREVIEW;
                return done(name, null);
            case "camera._takePicture":
                camState |= CAPTURE;
                r.addProperty("_picUrl", takePicture(params));
                return async(name, r, CAPTURE);
            case "camera._startRecording":
                camState |= RECORD;
                recordStart = System.currentTimeMillis();
                JsonObject timelapse = obj(params, "timelapse");
                timelapseInterval = timelapse != null && bool(timelapse, "enable")
                        ? (timelapse.has("interval") ? timelapse.get("interval").getAsLong() : 0) : -1;
                return done(name, null);
            case "camera._stopRecording":
                if ((camState & RECORD) != 0) r.addProperty("_recordUrl", makeVideo());
                camState &= ~RECORD;
                timelapseInterval = -1;
                return async(name, r, 0);
            case "camera._startLive":
                camState |= LIVE;
                liveStart = System.currentTimeMillis();
                r.addProperty("_liveUrl", "rtmp://" + CameraServer.HOST + "/live/live");
                return done(name, r);
            case "camera._stopLive":
                camState &= ~LIVE;
                return async(name, null, 0);
            case "camera._queryState":
                return done(name, queryState());
            case "camera._queryLeftInfo": {
                JsonObject reply = done(name, null);
                String of = str(params, "name");
                reply.addProperty("left", of.equals("camera._takePicture") ? 500 : of.equals("camera._startRecording") ? 7200 : 0);
                return reply;
            }
            case "camera._getResult": {
                JsonArray list = new JsonArray();
                JsonElement ids = params.get("list_ids");
                if (ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        JsonObject entry = results.get(id.getAsInt());
                        if (entry != null) list.add(entry);
                    }
                }
                r.add("res_array", list);
                return done(name, r);
            }
            case "camera._storageSpeedTest": {
                speedTested = true;
                r.addProperty("local", true);
                JsonArray module = new JsonArray();
                for (int i = 1; !machine.equals("pro") && i <= lenses; i++) {
                    JsonObject m = new JsonObject();
                    m.addProperty("index", i);
                    m.addProperty("result", true);
                    module.add(m);
                }
                r.add("module", module);
                return async(name, r, 0);
            }
            case "camera.listFiles":
                return done(name, listFiles(str(params, "path")));
            case "camera._listFiles":
                return async(name, listFiles(str(params, "path")), 0);
            case "camera.delete":
                delete(raw);
                return done(name, null);
            case "camera._deleteFile":
                delete(raw);
                return async(name, null, 0);
            case "camera._getOptions":
                if (str(params, "property").equals("supportedFunctions")) {
                    r.add("value", supportedFunctions());
                } else {
                    r.add("value", options.get(str(params, "property")));
                }
                return done(name, r);
            case "camera._setOptions":
                if (raw != null && raw.isJsonArray()) {
                    for (JsonElement each : raw.getAsJsonArray()) setOption(each.getAsJsonObject());
                } else {
                    setOption(params);
                }
                return done(name, null);
            case "camera._getImageParam":
                for (String key : IMAGE_KEYS) r.add(key, options.get(key));
                return done(name, r);
            case "camera._setCustom":
                customs.add(str(params, "name"), params.get("parameters"));
                return done(name, null);
            case "camera._getSysSetting":
                return done(name, settings.deepCopy());
            case "camera._setSysSetting":
                if (params.has("reset_all")) {
                    settings = defaultSettings();
                } else {
                    for (String key : params.keySet()) settings.add(key, params.get(key));
                    if (params.has("led_on")) settings.add("light_on", params.get("led_on"));
                }
                return done(name, null);
            case "camera._getOffset":
                return done(name, offsets.deepCopy());
            case "camera._setOffset":
                if (bool(params, "using_factory_offset")) {
                    for (String key : factoryOffsets.keySet()) offsets.add(key, factoryOffsets.get(key));
                } else {
                    for (String key : factoryOffsets.keySet()) {
                        if (params.has(key) && !params.get(key).isJsonNull()) offsets.add(key, params.get(key));
                    }
                }
                return done(name, null);
            case "camera._calibration":
                for (String key : factoryOffsets.keySet()) {
                    offsets.addProperty(key, factoryOffsets.get(key).getAsString() + "_c" + nextSequence);
                }
                return async(name, null, 0);
            case "camera._calibrationBlc":
                camState |= BLC;
                options.addProperty("blc_state", "1");
                return async(name, null, BLC);
            default:
                JsonObject reply = reply(name, "error");
                JsonObject error = new JsonObject();
                error.addProperty("code", -1);
                error.addProperty("description", "unknown command " + name);
                reply.add("error", error);
                return reply;
        }
    }

    /** Answers one POST /osc/state: the PollingResponse body. */
    public synchronized JsonObject state() {
        JsonArray ids = new JsonArray();
        for (Iterator<Map.Entry<Integer, Integer>> it = listed.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Integer> e = it.next();
            int left = e.getValue();
            if (left <= 1) it.remove(); else e.setValue(left - 1);
            // a busy command shows its state bits for one poll before its sequence is listed
            if (left > LISTED_POLLS) continue;
            Integer bits = busyBits.remove(e.getKey());
            if (bits != null) camState &= ~bits;
            ids.add(e.getKey());
        }
        long now = System.currentTimeMillis();
        JsonObject s = new JsonObject();
        s.addProperty("_cam_state", camState);
        s.add("_idRes", ids);
        JsonObject battery = new JsonObject();
        battery.addProperty("battery_level", batteryLevel);
        // Battery and system temperatures are constants (30 here, then 30, 45 and 40 for battery,
        // module and nv below), and overheat changes only through setOverheat, whereas a real
        // camera reports what its sensors measure.
        battery.addProperty("tmp", 30.0);
        battery.addProperty("int_tmp", 30);
        battery.addProperty("battery_charge", charging ? 0 : 1);
        s.add("_battery", battery);
        long recSec = (camState & RECORD) != 0 ? (now - recordStart) / 1000 : 0;
        long liveSec = (camState & LIVE) != 0 ? (now - liveStart) / 1000 : 0;
        JsonObject left = new JsonObject();
        left.addProperty("_rec_sec", recSec);
        left.addProperty("_rec_left_sec", 7200 - recSec);
        left.addProperty("_live_rec_sec", liveSec);
        left.addProperty("_live_rec_left_sec", 7200 - liveSec);
        s.add("_left_info", left);
        if ((camState & RECORD) != 0 && timelapseInterval >= 0) {
            JsonObject tl = new JsonObject();
            tl.addProperty("tl_count", timelapseInterval == 0 ? 0 : (now - recordStart) / timelapseInterval);
            s.add("_tl_info", tl);
        }
        JsonObject snd = new JsonObject();
        snd.addProperty("dev_name", "");
        snd.addProperty("type", 0);
        snd.addProperty("is_spatial", false);
        s.add("_snd_state", snd);
        s.addProperty("_gps_state", 0);
        s.add("fan_level", settings.get("fan_level"));
        JsonObject temp = new JsonObject();
        temp.addProperty("bat_temp", 30.0);
        temp.addProperty("module_temp", 45.0);
        temp.addProperty("nv_temp", 40.0);
        temp.addProperty("overheat", overheat);
        s.add("_sys_temp", temp);
        JsonObject dev = new JsonObject();
        dev.addProperty("save_path", SAVE_PATH);
        JsonArray entries = new JsonArray();
        if (machine.equals("pro")) {
            entries.add(storage(null, SAVE_PATH, "SD", null));
        } else {
            entries.add(storage(0, SAVE_PATH, "SD", "nv"));
            for (int i = 1; i <= lenses; i++) entries.add(storage(i, "/mnt/tf" + i, "tfcard", "tf"));
        }
        dev.add("entries", entries);
        s.add("_external_dev", dev);
        JsonObject reply = new JsonObject();
        reply.add("state", s);
        return reply;
    }

    /** Bytes of a file-server path such as /mnt/sdcard/PIC_.../thumbnail.jpg, null when absent. */
    public synchronized byte[] file(String path) {
        int slash = path.lastIndexOf('/');
        Capture c = slash < 0 ? null : captures.get(path.substring(0, slash));
        String name = path.substring(slash + 1);
        if (c == null) return null;
        if (name.equals("pro.prj")) return project(c).getBytes(StandardCharsets.UTF_8);
        if (!c.files.contains(name)) return null;
        // Files other than JPEGs, such as .dng and .mp4, come back as a few bytes of UTF-8 text
        // rather than raw image or video data like a real camera's.
        if (!name.endsWith(".jpg")) return ("stand-in " + name).getBytes(StandardCharsets.UTF_8);
        // Every JPEG, whether a lens image, a panorama or a thumbnail, is the same 320 by 160 flat
        // fill, whose hue comes from the low byte of the capture dir's hash, unlike the
        // photographed scene a real camera serves.
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.substring(0, slash).hashCode() & 0xff) / 255f, 0.6f, 0.8f));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private JsonObject reply(String name, String state) {
        JsonObject reply = new JsonObject();
        reply.addProperty("name", name);
        reply.addProperty("state", state);
        return reply;
    }

    private JsonObject done(String name, JsonObject results) {
        JsonObject reply = reply(name, "done");
        if (results != null) reply.add("results", results);
        return reply;
    }

    /** A slow command: replies with a sequence whose result _getResult gives once polls list it. */
    private JsonObject async(String name, JsonObject results, int busy) {
        int sequence = nextSequence++;
        JsonObject inner = reply(name, "done");
        inner.add("results", results == null ? new JsonObject() : results);
        JsonObject entry = new JsonObject();
        entry.addProperty("id", sequence);
        entry.addProperty("name", name);
        entry.add("results", inner);
        this.results.put(sequence, entry);
        listed.put(sequence, busy != 0 ? LISTED_POLLS + 1 : LISTED_POLLS);
        if (busy != 0) busyBits.put(sequence, busy);
        JsonObject reply = reply(name, "done");
        reply.addProperty("sequence", sequence);
        return reply;
    }

    private JsonObject sysInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("h_v", "1.0");
        info.addProperty("s_v", "1.0");
        info.addProperty("p_v", "1.0");
        info.addProperty("sn", machine.toUpperCase() + "0000001");
        // pro1 ROMs are plain numbers (gates up to 0xD2); pro2/titan read "x.y.z" (gates up to 1.3.7)
        info.addProperty("r_v", machine.equals("pro") ? "220" : "1.4.0");
        info.addProperty("k_v", "4.4");
        return info;
    }

    private JsonObject supportedFunctions() {
        JsonObject value = new JsonObject();
        JsonArray formats = new JsonArray();
        for (String f : new String[]{"hls", "rtsp", "rtmp"}) formats.add(f);
        JsonArray projections = new JsonArray();
        for (String p : new String[]{"flat", "cube"}) projections.add(p);
        value.add("liveFormat", formats);
        value.add("projection", projections);
        value.addProperty("audioGain", true);
        return value;
    }

    private static JsonObject defaultSettings() {
        JsonObject s = new JsonObject();
        for (String key : new String[]{"flicker", "video_fragment", "set_logo", "fan_level", "aud_spatial", "image_center"}) {
            s.addProperty(key, 0);
        }
        for (String key : new String[]{"speaker", "light_on", "fan_on", "gyro_on", "aud_on"}) {
            s.addProperty(key, 1);
        }
        JsonObject flMap = new JsonObject();
        int[] minutes = {20, 30, 45, 60, 90};
        for (int i = 0; i < minutes.length; i++) flMap.addProperty(String.valueOf(i), minutes[i]);
        s.add("fl_map", flMap);
        return s;
    }

    private void setOption(JsonObject option) {
        if (option.has("property")) options.add(option.get("property").getAsString(), option.get("value"));
    }

    private JsonObject queryState() {
        long now = System.currentTimeMillis();
        JsonObject r = new JsonObject();
        if ((camState & LIVE) != 0) r.add("live", running((now - liveStart) / 1000, null));
        if ((camState & RECORD) != 0) r.add("record", running((now - recordStart) / 1000, timelapseInterval >= 0 ? Boolean.TRUE : null));
        if ((camState & (LIVE | RECORD)) != 0) {
            JsonObject origin = new JsonObject();
            origin.addProperty("bitrate", 120000);
            r.add("origin", origin);
        }
        return r;
    }

    private static JsonObject running(long timePast, Boolean timelapse) {
        JsonObject o = new JsonObject();
        o.addProperty("timePast", timePast);
        o.addProperty("bitrate", 30000);
        if (timelapse != null) {
            JsonObject t = new JsonObject();
            t.addProperty("enable", timelapse);
            o.add("timelapse", t);
        }
        return o;
    }

    private JsonObject storage(Integer index, String path, String name, String mounttype) {
        JsonObject e = new JsonObject();
        if (index != null) e.addProperty("index", index);
        e.addProperty("type", "sd");
        e.addProperty("path", path);
        e.addProperty("name", name);
        // Free and total space stay fixed at 51200 and 61440 MB however many captures are made or
        // deleted, while a real card's free space shrinks as files are written.
        e.addProperty("free", FREE_MB);
        e.addProperty("total", TOTAL_MB);
        e.addProperty("test", speedTested);
        if (mounttype != null) e.addProperty("mounttype", mounttype);
        return e;
    }

    /** A new capture dir named after the time, one second after the last if two fall together. */
    private String newDir(String prefix, long time) {
        lastCaptureTime = Math.max(time / 1000 * 1000, lastCaptureTime + 1000);
        return SAVE_PATH + "/" + prefix + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date(lastCaptureTime));
    }

    private String takePicture(JsonObject params) {
        JsonObject origin = obj(params, "origin");
        String mime = origin != null && origin.has("mime") ? origin.get("mime").getAsString() : "jpeg";
        String type = "photo";
        for (String mode : new String[]{"burst", "hdr", "bracket"}) {
            JsonObject o = obj(params, mode);
            if (o != null && bool(o, "enable")) type = mode;
        }
        if (type.equals("photo") && mime.contains("raw")) type = "raw";
        boolean stitched = obj(params, "stiching") != null;
        Capture c = new Capture(false, mime, type, stitched);
        for (int i = 1; i <= lenses; i++) {
            if (!mime.equals("raw")) c.files.add("origin_" + i + ".jpg");
            if (mime.contains("raw")) c.files.add("origin_" + i + ".dng");
        }
        if (stitched) c.files.add("pano.jpg");
        c.files.add("thumbnail.jpg");
        String dir = newDir("PIC_", System.currentTimeMillis());
        captures.put(dir, c);
        return dir;
    }

    private String makeVideo() {
        JsonObject params = lastParameters.get("camera._startRecording") instanceof JsonObject
                ? (JsonObject) lastParameters.get("camera._startRecording") : new JsonObject();
        boolean stitched = obj(params, "stiching") != null;
        JsonObject origin = obj(params, "origin");
        String mime = origin != null && origin.has("mime") ? origin.get("mime").getAsString() : "h264";
        Capture c = new Capture(true, mime, timelapseInterval >= 0 ? "timelapse" : "video", stitched);
        for (int i = 1; i <= lenses; i++) c.files.add("origin_" + i + ".mp4");
        if (stitched) c.files.add("pano.mp4");
        c.files.add("preview.mp4");
        String dir = newDir("VID_", recordStart);
        captures.put(dir, c);
        return dir;
    }

    /** ListFileResult: one entry per file of every capture under path. */
    private JsonObject listFiles(String path) {
        JsonArray entries = new JsonArray();
        for (Map.Entry<String, Capture> e : captures.entrySet()) {
            if (!e.getKey().startsWith(path + "/")) continue;
            List<String> names = new ArrayList<>(e.getValue().files);
            names.add("pro.prj");
            for (String name : names) {
                JsonObject entry = new JsonObject();
                entry.addProperty("fileUrl", e.getKey());
                entry.addProperty("name", name);
                entries.add(entry);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("totalEntries", entries.size());
        r.add("entries", entries);
        return r;
    }

    /** Removes every capture dir named in any string array of the parameters. */
    private void delete(JsonElement raw) {
        if (raw == null) return;
        if (raw.isJsonArray()) {
            for (JsonElement e : raw.getAsJsonArray()) {
                if (e.isJsonPrimitive()) captures.remove(e.getAsString()); else delete(e);
            }
        } else if (raw.isJsonObject()) {
            for (String key : raw.getAsJsonObject().keySet()) delete(raw.getAsJsonObject().get(key));
        }
    }

    /** The pro.prj XML that the album reads with Simple-XML (prosdk/camera/model/Project). */
    private String project(Capture c) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<project>\n");
        x.append("  <version camerad=\"1.0\" module=\"1.0\"/>\n");
        if (!c.video) x.append("  <thumbnail src=\"thumbnail.jpg\" width=\"320\" height=\"160\"/>\n");
        x.append("  <origin>\n    <metadata width=\"").append(machine.equals("titan") ? 5280 : 4000)
                .append("\" height=\"").append(machine.equals("titan") ? 3956 : 3000)
                .append("\" mime=\"").append(c.mime).append("\" type=\"").append(c.type).append("\"/>\n");
        for (String f : c.files) {
            if (f.startsWith("origin_")) x.append("    <file>").append(f).append("</file>\n");
        }
        x.append("  </origin>\n");
        if (c.video || c.stitched) {
            x.append("  <stitching>\n");
            if (c.stitched) x.append("    <file_stitching src=\"pano.").append(c.video ? "mp4" : "jpg").append("\"/>\n");
            if (c.video) x.append("    <file_preview src=\"preview.mp4\"/>\n");
            x.append("  </stitching>\n");
        }
        return x.append("</project>\n").toString();
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }
}
