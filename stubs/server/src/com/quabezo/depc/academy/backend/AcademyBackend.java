/*
 * Stand-in for the academy's REST backend, which can't be had here: a small HTTP server on this
 * machine's loopback that answers every path of network/EndPoints.java that APICalls calls, plus
 * Json/stdLogin, from its own data file (stubs/server/academy-data.json). Changes live in memory
 * while it runs. Replies use the backend's envelope {"status","message","response":[...]}.
 *
 * Start it with: mvn -q test-compile exec:java -Dexec.classpathScope=test
 *   -Dexec.mainClass=com.quabezo.depc.academy.backend.AcademyBackend [-Dexec.args=PORT]
 */
package com.quabezo.depc.academy.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcademyBackend {
    public static final String DATA_FILE = "stubs/server/academy-data.json";
    /** Keys of a student record that the backend keeps to itself. */
    private static final List<String> PRIVATE_KEYS = Arrays.asList("pswd", "CName", "tasks", "attendance", "fee");

    private final JsonObject data;
    private final HttpServer server;

    public AcademyBackend(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
    }

    public static AcademyBackend start(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            AcademyBackend backend = new AcademyBackend(JsonParser.parseReader(reader).getAsJsonObject(), port);
            backend.server.start();
            return backend;
        }
    }

    /** The base URL of the API, for the app's academy.api.url setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AcademyBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Academy backend replacement at " + backend.url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject body = readBody(exchange);
        JsonObject reply;
        try {
            reply = answer(path, body);
        } catch (RuntimeException e) {
            reply = failed("Bad request: " + e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject body) {
        switch (path) {
            case "login":
            case "Json/stdLogin":
                return login(body);
            case "Json/StdRegister":
                return register(body);
            case "getCourse":
                return success("Courses", data.getAsJsonArray("courses").deepCopy());
            case "json/Rcdetails":
                return success("Job openings", data.getAsJsonArray("jobs").deepCopy());
            case "json/GetQuotes":
                JsonArray quotes = data.getAsJsonArray("quotes");
                return success("Quote of the day", list(quotes.get(LocalDate.now().getDayOfYear() % quotes.size())));
        }
        JsonObject student = student(body);
        if (student == null) return failed("Student not found");
        switch (path) {
            case "change_password":
                return changePassword(student, body);
            case "editStudent":
                return edit(student, body);
            case "courseDetails":
                return courseDetails(student);
            case "json/GetTaskDetails":
                return tasks(student);
            case "json/GetAttend":
                return attendance(student);
            case "json/GetAttendDtls":
                return attendanceByMonth(student);
            case "studentPayment_details":
                return payments(student);
            default:
                return failed("No such path: " + path);
        }
    }

    private JsonObject login(JsonObject body) {
        for (JsonElement element : data.getAsJsonArray("students")) {
            JsonObject student = element.getAsJsonObject();
            if (student.get("SEmail").getAsString().equalsIgnoreCase(text(body, "SEmail"))
                    && student.get("pswd").getAsString().equals(text(body, "pswd"))) {
                return success("Login success", list(publicView(student)));
            }
        }
        return failed("Invalid email or password");
    }

    private JsonObject register(JsonObject body) {
        for (String key : new String[]{"SName", "SMobile", "SEmail", "pswd", "CName"}) {
            if (text(body, key).trim().isEmpty()) return failed(key + " is required");
        }
        JsonArray students = data.getAsJsonArray("students");
        int next = 100;
        for (JsonElement element : students) {
            JsonObject existing = element.getAsJsonObject();
            if (existing.get("SEmail").getAsString().equalsIgnoreCase(text(body, "SEmail"))) {
                return failed("Email already registered");
            }
            next = Math.max(next, existing.get("StdID").getAsInt());
        }
        JsonObject student = body.deepCopy();
        student.addProperty("StdID", String.valueOf(next + 1));
        student.addProperty("flag", "1");
        student.add("Education_Details", new JsonArray());
        students.add(student);
        return success("Registration success", list(publicView(student)));
    }

    private JsonObject changePassword(JsonObject student, JsonObject body) {
        if (text(body, "pswd").length() < 5) return failed("Password too short");
        student.addProperty("pswd", text(body, "pswd"));
        student.addProperty("flag", "1");
        return success("Password changed", new JsonArray());
    }

    /** Updates the fields the request carries: an Edit_Student, a photo, or postStudent's form. */
    private JsonObject edit(JsonObject student, JsonObject body) {
        for (String key : new String[]{"Dob", "BloodGroup", "SAddress", "SMobile", "SPphone", "image"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) student.addProperty(key, body.get(key).getAsString());
        }
        JsonElement education = body.get("Education_Details");
        if (education != null && education.isJsonPrimitive()) education = JsonParser.parseString(education.getAsString());
        if (education != null && education.isJsonArray()) student.add("Education_Details", education);
        return success("Details saved", new JsonArray());
    }

    private JsonObject courseDetails(JsonObject student) {
        JsonObject course = course(student);
        if (course == null) return failed("No course for this student");
        JsonObject details = new JsonObject();
        details.add("CName", course.get("CName"));
        details.add("CDesc", course.get("CDesc"));
        JsonArray modules = new JsonArray();
        for (JsonElement m : course.getAsJsonArray("Module")) {
            JsonObject module = m.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("MName", module.get("MName"));
            out.add("MDesc", module.get("MDesc"));
            out.add("ScheduleHours", module.get("ScheduleHours"));
            out.addProperty("ModuleId", module.get("ModuleId").getAsInt());
            JsonArray subModules = new JsonArray();
            for (JsonElement s : module.getAsJsonArray("SubModule")) {
                JsonObject sub = s.getAsJsonObject();
                JsonObject outSub = new JsonObject();
                outSub.add("SMName", sub.get("SMName"));
                outSub.add("SMDesc", sub.get("SMDesc"));
                outSub.add("SMDuration", sub.get("SMDuration"));
                outSub.addProperty("SMId", sub.get("SMId").getAsInt());
                outSub.addProperty("IsCompleted", completed(student, sub.get("SMId").getAsInt()));
                outSub.addProperty("Module_Id", module.get("ModuleId").getAsInt());
                subModules.add(outSub);
            }
            out.add("SubModule", subModules);
            modules.add(out);
        }
        details.add("Module", modules);
        return success("Course details", list(details));
    }

    private JsonObject tasks(JsonObject student) {
        JsonObject course = course(student);
        JsonArray tasks = new JsonArray();
        int taskId = 1;
        for (JsonElement t : student.getAsJsonArray("tasks")) {
            int smId = t.getAsJsonObject().get("SMId").getAsInt();
            JsonObject task = new JsonObject();
            task.addProperty("TaskId", taskId++);
            task.addProperty("StdID", student.get("StdID").getAsInt());
            task.addProperty("SMId", smId);
            task.addProperty("IsCompleted", t.getAsJsonObject().get("IsCompleted").getAsBoolean());
            for (JsonElement m : course == null ? new JsonArray() : course.getAsJsonArray("Module")) {
                for (JsonElement s : m.getAsJsonObject().getAsJsonArray("SubModule")) {
                    if (s.getAsJsonObject().get("SMId").getAsInt() == smId) {
                        task.addProperty("ModuleId", m.getAsJsonObject().get("ModuleId").getAsInt());
                        task.add("SMName", s.getAsJsonObject().get("SMName"));
                    }
                }
            }
            tasks.add(task);
        }
        return success("Tasks", tasks);
    }

    private JsonObject attendance(JsonObject student) {
        JsonObject attendance = student.getAsJsonObject("attendance");
        if (attendance.getAsJsonArray("days").size() == 0) return failed("No attendance recorded yet");
        JsonObject out = new JsonObject();
        out.add("month", attendance.getAsJsonArray("months").deepCopy());
        JsonArray days = new JsonArray();
        for (JsonElement d : attendance.getAsJsonArray("days")) {
            JsonObject day = d.getAsJsonObject().deepCopy();
            day.add("CurrentDate", day.get("AttendanceDate"));
            days.add(day);
        }
        out.add("attendance", days);
        return success("Attendance", list(out));
    }

    private JsonObject attendanceByMonth(JsonObject student) {
        JsonObject attendance = student.getAsJsonObject("attendance");
        JsonArray months = new JsonArray();
        for (JsonElement m : attendance.getAsJsonArray("months")) {
            JsonObject month = m.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("MonthName", month.get("MonthName"));
            out.add("WorkingDays", month.get("WorkingDays"));
            JsonArray days = new JsonArray();
            int id = 1;
            for (JsonElement d : attendance.getAsJsonArray("days")) {
                JsonObject day = d.getAsJsonObject();
                if (day.get("Mid").getAsInt() != month.get("Mid").getAsInt()) continue;
                JsonObject attend = new JsonObject();
                attend.addProperty("Id", id++);
                attend.add("IsPresent", day.get("IsPresent"));
                attend.add("CurrentDate", day.get("AttendanceDate"));
                attend.add("AttendanceDate", day.get("AttendanceDate"));
                days.add(attend);
            }
            out.add("Attend", days);
            months.add(out);
        }
        return success("Attendance", months);
    }

    /** The amount due is the package less the discount and all that was paid. */
    private JsonObject payments(JsonObject student) {
        JsonObject fee = student.getAsJsonObject("fee");
        int total = fee.get("TAmount").getAsInt();
        int discount = fee.get("Discount").getAsInt();
        int paid = 0;
        int arrears = 0;
        JsonArray rows = new JsonArray();
        for (JsonElement p : fee.getAsJsonArray("payments")) {
            JsonObject payment = p.getAsJsonObject();
            int due = payment.get("DueAmount").getAsInt();
            int amountPaid = payment.has("AmtPaid") ? payment.get("AmtPaid").getAsInt() : 0;
            int balance = due - amountPaid;
            JsonObject row = payment.deepCopy();
            row.addProperty("AmtPaid", amountPaid);
            row.addProperty("BalanceDue", balance);
            row.addProperty("Arrears", arrears);
            row.addProperty("Status", balance <= 0 ? "paid" : "unpaid");
            rows.add(row);
            paid += amountPaid;
            arrears += Math.max(balance, 0);
        }
        JsonObject out = new JsonObject();
        out.add("StdID", student.get("StdID"));
        out.add("StdName", student.get("SName"));
        out.add("CName", student.get("CName"));
        out.add("fee", rows);
        out.addProperty("TAmount", total);
        out.addProperty("Discount", discount);
        out.addProperty("AmountDue", total - discount - paid);
        return success("Payment details", list(out));
    }

    private JsonObject student(JsonObject body) {
        String id = text(body, "StdID").trim();
        for (JsonElement element : data.getAsJsonArray("students")) {
            if (element.getAsJsonObject().get("StdID").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private JsonObject course(JsonObject student) {
        for (JsonElement element : data.getAsJsonArray("courses")) {
            if (element.getAsJsonObject().get("CName").getAsString().equals(text(student, "CName"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean completed(JsonObject student, int smId) {
        for (JsonElement t : student.getAsJsonArray("tasks")) {
            JsonObject task = t.getAsJsonObject();
            if (task.get("SMId").getAsInt() == smId) return task.get("IsCompleted").getAsBoolean();
        }
        return false;
    }

    private static JsonObject publicView(JsonObject student) {
        JsonObject view = student.deepCopy();
        PRIVATE_KEYS.forEach(view::remove);
        return view;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonArray list(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject success(String message, JsonArray response) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "Success");
        reply.addProperty("message", message);
        reply.add("response", response);
        return reply;
    }

    private static JsonObject failed(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "Failed");
        reply.addProperty("message", message);
        reply.add("response", new JsonArray());
        return reply;
    }

    /** A JSON body, or form fields (postStudent), as one object; no body gives an empty one. */
    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (text.isEmpty()) return new JsonObject();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> fields = new HashMap<>();
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            return new Gson().toJsonTree(fields).getAsJsonObject();
        }
        JsonElement json = JsonParser.parseString(text);
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }
}
