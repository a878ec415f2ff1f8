/*
 * Stand-in for the app's REST server (every endpoint of ApiServices) and for the two web portal pages that
 * the app's web views open. It holds the rows of stubs/server/data.json, computes each answer from the
 * request (filters, counts, pass validity against the clock) and keeps what the app sends (uploads, geotags,
 * "Found Okay" checks, location data) in memory.
 *
 * Wire form: paths keep Retrofit's "{Name}" placeholders and every value comes as a query parameter, so a
 * request is routed on its first path segment and read from its query string. A missing value, "", "null",
 * "-ALL-" and "-SL-" all mean "all". HTTP 200 carries a non-empty list; 202 carries [{ReturnMessage}].
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    private static final Gson GSON = new Gson();
    private static final String DATE_TIME = "dd/MM/yyyy HH:mm";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JsonObject data;
    /** Everything the app has sent, in arrival order; each entry names its endpoint under "Endpoint". */
    private final List<JsonObject> received = new ArrayList<>();
    /** Every REST request, in arrival order: its endpoint and query, e.g. "OxygenCylinder {Dist_Code=DT01}". */
    private final List<String> asked = new ArrayList<>();

    private StubServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Loads the data file (system property stubserver.data, else stubs/server/data.json) and starts serving. */
    public static StubServer start(int port) {
        try {
            String file = System.getProperty("stubserver.data", "stubs/server/data.json");
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            StubServer stub = new StubServer(port, JsonParser.parseString(text).getAsJsonObject());
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** A copy of what the app has sent so far (uploads, geotags, checks, location data). */
    public synchronized List<JsonObject> received() {
        return new ArrayList<>(received);
    }

    /** A copy of the REST requests so far (endpoint and query of each). */
    public synchronized List<String> asked() {
        return new ArrayList<>(asked);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(stub.url());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/MDTCL/")) {
                page(exchange, path, q, body);
                return;
            }
            if (path.startsWith("/img/")) {
                icon(exchange);
                return;
            }
            String[] segments = path.split("/");
            String name = segments.length > 1 ? segments[1] : "";
            Reply reply;
            try {
                reply = route(name, q, body, exchange.getRequestHeaders().getFirst("Content-Type"));
            } catch (RuntimeException e) {
                reply = message(500, "Internal Server Error: " + e);
            }
            send(exchange, reply.code, "application/json; charset=utf-8", GSON.toJson(reply.body));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The vehicle-type icons that RegisteredVehicle names: a small solid square PNG for every /img/ path. */
    private static void icon(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB), "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Query string to map, in order. A literal "+" stays a plus (OkHttp sends spaces as %20). */
    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Multipart body to part name -> {file name or null, text value, size in bytes}. */
    private static Map<String, String[]> multipart(byte[] body, String contentType) {
        Map<String, String[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            Matcher name = Pattern.compile("(?:^|[; ])name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String decoded = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            parts.put(name.group(1), new String[]{file.find() ? file.group(1) : null, decoded, String.valueOf(value.length())});
        }
        return parts;
    }

    // ------------------------------------------------------------------ endpoints

    private Reply route(String name, Map<String, String> q, byte[] body, String contentType) {
        asked.add(name + " " + q);
        switch (name) {
            case "CheckExistingUser": {
                JsonObject user = user(q.get("UserId"));
                if (user == null) {
                    return message(202, "Mobile No. " + q.get("UserId") + " is not registered.");
                }
                if (!"Y".equals(str(user, "User_Status"))) {
                    return message(202, "Mobile No. " + q.get("UserId") + " is not active.");
                }
                return list(one(named(user)), null);
            }
            case "DashboardCountData": {
                JsonObject user = user(q.get("MobileNo"));
                if (user == null) {
                    return message(202, "Mobile No. " + q.get("MobileNo") + " is not registered.");
                }
                String district = num(user, "User_Level") > 1 ? str(user, "District_Code") : null;
                JsonObject count = new JsonObject();
                int hospitals = 0, total = 0, available = 0;
                for (JsonObject h : select("hospitals", "District_Code", district)) {
                    JsonObject beds = bedTotals(new JsonObject(), h.getAsJsonArray("beds"));
                    hospitals++;
                    total += num(beds, "Total_Bed");
                    available += num(beds, "Total_Bed_A");
                }
                count.addProperty("Hospital_Count", hospitals);
                count.addProperty("Total_Bed", total);
                count.addProperty("Available_Bed", available);
                return list(one(count), null);
            }
            case "VerifyEChallanSizedSandStock":
                return verify(q);
            case "CountOfSandBlock": {
                if (user(q.get("UserId")) == null) {
                    return message(202, "Mobile No. " + q.get("UserId") + " is not registered.");
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject d : select("districts", "District_Code", q.get("DistCode"))) {
                    int[] c = new int[5];
                    for (JsonObject b : select("sandBlocks", "District_Code", str(d, "District_Code"))) {
                        c[0] += "Green".equals(str(b, "Field_Type")) ? 1 : 0;
                        c[1] += "Brown".equals(str(b, "Field_Type")) ? 1 : 0;
                        c[2] += "Yellow".equals(str(b, "Field_Type")) ? 1 : 0;
                        c[3] += "Y".equals(str(b, "Running")) ? 1 : 0;
                        c[4] += "Y".equals(str(b, "Auctioned")) ? 1 : 0;
                    }
                    if (c[0] + c[1] + c[2] == 0) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("District_Name", str(d, "District_Name"));
                    String[] keys = {"GreenFieldCount", "BrownFieldCount", "YellowFieldCount", "RunningFieldCount", "AuctionedFieldCount"};
                    for (int i = 0; i < keys.length; i++) {
                        row.addProperty(keys[i], String.valueOf(c[i]));
                    }
                    rows.add(row);
                }
                return list(rows, "No sand block found.");
            }
            case "DistwiseCountOfeChallansGenerated": {
                if (user(q.get("UserId")) == null) {
                    return message(202, "Mobile No. " + q.get("UserId") + " is not registered.");
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : select("eChallanCounts", "District_Code", q.get("DistCode"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("District_Code", str(c, "District_Code"));
                    row.addProperty("District_Name", str(c, "District_Name"));
                    row.addProperty("Tot_Generate_Pass", num(c, "Till_Date"));
                    rows.add(row);
                }
                return list(rows, "No e-Challan generated.");
            }
            case "EServices": {
                int today = 0, tillDate = 0;
                for (JsonObject c : select("eChallanCounts", "District_Code", q.get("DistCode"))) {
                    today += num(c, "Today");
                    tillDate += num(c, "Till_Date");
                }
                JsonObject row = new JsonObject();
                row.addProperty("Total_Challan_Generated_Tody", today);
                row.addProperty("Total_Challan_Generated_Till_Date", tillDate);
                row.addProperty("LastUpdate", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                row.addProperty("LastUpdatetime", new SimpleDateFormat("HH:mm:ss").format(new Date()));
                return list(one(row), null);
            }
            case "RegisteredVehicle": {
                Map<String, JsonObject> byType = new LinkedHashMap<>();
                for (JsonObject v : select("vehicleCounts", "District_Code", q.get("DistCode"))) {
                    JsonObject row = byType.computeIfAbsent(str(v, "Vehicle_Type_Code"), code -> {
                        JsonObject r = new JsonObject();
                        r.addProperty("img_vehicle_type", url() + "img/vehicle_" + code + ".png");
                        r.addProperty("Vehicle_Type_Desc", str(v, "Vehicle_Type_Desc"));
                        r.addProperty("cnt", "0");
                        return r;
                    });
                    row.addProperty("cnt", String.valueOf(Integer.parseInt(str(row, "cnt")) + num(v, "cnt")));
                }
                return list(new ArrayList<>(byType.values()), "No registered vehicle found.");
            }
            case "DistDropdown":
                return dropdown(first("District_Code", "-SL-", "District_Name", "-Select District-"), select("districts"));
            case "DistDropdownAll":
                return dropdown(first("District_Code", "-ALL-", "District_Name", "-All Districts-"), select("districts"));
            case "DistOxygenDropdown": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject d : select("districts")) {
                    if (!select("oxygenRetailers", "District_Code", str(d, "District_Code")).isEmpty()) {
                        rows.add(d);
                    }
                }
                return dropdown(first("District_Code", "-SL-", "District_Name", "-Select District-"), rows);
            }
            case "ImportantNotification": {
                JsonObject user = user(q.get("User_Name"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject n : select("notices", "Kind", "I", "Show_Notification_Status", "Y")) {
                    if (!n.has("District_Code") || user != null && str(n, "District_Code").equals(str(user, "District_Code"))) {
                        rows.add(n);
                    }
                }
                return list(rows, "No notice.");
            }
            case "UpdateAppNotification":
                return list(select("notices", "Kind", "U", "Show_Notification_Status", "Y"), "No update.");
            case "BeneficiaryDetailsListOnlyEnqueryOfficer": {
                if (user(q.get("mobile_no")) == null) {
                    return message(202, "Mobile No. " + q.get("mobile_no") + " is not registered.");
                }
                return list(select("beneficiaries", "District_Code", q.get("dist_code"), "Block_Code", q.get("block_code"),
                        "Camp_Transaction_Id", q.get("Reg_Id")), "No beneficiary found.");
            }
            case "BeneficiaryDetailsList":
                return list(select("beneficiaries", "District_Code", q.get("dist_code"), "Block_Code", q.get("block_code"),
                        "GP_CODE", q.get("GP_Ward_Code")), "No beneficiary found.");
            case "DropdownSector": {
                String reg = q.get("reg_id");
                if (beneficiary(reg) == null) {
                    return message(202, "Registration Id " + reg + " not found.");
                }
                List<JsonObject> rows = select("sectors");
                for (JsonObject s : rows) {
                    boolean done = !status(reg, "S", str(s, "Office_Code"), str(s, "Grievance_Category_Code")).isEmpty();
                    s.addProperty("Checked", done ? "Y" : "N");
                }
                JsonObject placeholder = first("Office_Code", "null", "Grievance_Category_Code", "null");
                placeholder.addProperty("Grievance_Category_Desc", "-Select Sector-");
                placeholder.addProperty("Checked", "N");
                return dropdown(placeholder, rows);
            }
            case "DropdownGPWard":
                return dropdown(first("GP_CODE", "-ALL-", "GP_DESC", "-All GP/Wards-"), select("gpWards",
                        "District_Code", q.get("dist_code"), "Block_Code", q.get("block_code"), "GP_CODE", q.get("GP_Ward_Code")));
            case "UploadDocumentDT":
            case "UploadDocumentDTOffline":
                return upload(name, q, multipart(body, contentType));
            case "CheckingDataFoundOkay":
                return foundOkay(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            case "AddDuareTranImageUpload":
                return geotag(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            case "UploadloadedImageSector": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject s : status(q.get("reg_id"), "S", q.get("office_code"), q.get("g_cat_code"))) {
                    JsonObject row = statusRow(s, "Sector_Latitude", "Sector_Longitude", "Sector_Photo_URL");
                    row.addProperty("Office_Code", str(s, "Office_Code"));
                    row.addProperty("Grievance_Category_Code", str(s, "G_Cat_Code"));
                    rows.add(row);
                }
                return list(rows, "No sector image uploaded for " + q.get("reg_id") + ".");
            }
            case "UploadloadedImageBeneficiary": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject s : status(q.get("reg_id"), "B", null, null)) {
                    rows.add(statusRow(s, "beneficiary_Latitude", "beneficiary_Longitude", "beneficiary_Photo_URL"));
                }
                return list(rows, "No beneficiary image uploaded for " + q.get("reg_id") + ".");
            }
            case "RIP":
                return list(serial(blockFlag(select("nodalOfficials", "District_Code", q.get("Dist_Code"),
                        "Block_Code", q.get("Block_Code"), "PS_Code", q.get("PS_Code")), q.get("Block_flag"))), "No nodal official found.");
            case "PSDropdownALL":
                return dropdown(first("PS_Code", "-ALL-", "PS_Desc", "-All Police Stations-"), select("policeStations",
                        "District_Code", q.get("Dist_Code"), "Block_Code", q.get("Block_Code")));
            case "BlockDropdownAll":
                return dropdown(first("Block_Code", "-ALL-", "Block_Name", "-All Blocks/Municipalities-"), blockFlag(select("blocks",
                        "District_Code", q.get("District_Code")), q.get("BLock_Flag")));
            case "BurialCremation":
                return list(blockFlag(select("burialGrounds", "District_Code", q.get("District_Code"),
                        "Block_Code", q.get("Block_Code"), "PS_Code", q.get("PS_Code")), q.get("Block_flag")), "No burial ground found.");
            case "NodalOfficerDetails":
                return list(serial(select("nodalOfficials", "District_Code", q.get("District_Code"),
                        "Block_Code", q.get("Block_Code"), "PS_Code", q.get("PS_Code"))), "No nodal officer found.");
            case "CovidHospitalInState":
                return list(hospitals("hospitals", q.get("Dist_Code"), q.get("Hospital_Type"), null), "No hospital found.");
            case "CheckBedAvailability":
                return list(hospitals("hospitals", q.get("Dist_Code"), q.get("Hospital_Type"), q.get("Only_Available")), "No hospital found.");
            case "CheckSafeHomeBedAvailability":
                return list(hospitals("safeHomes", q.get("Dist_Code"), q.get("Hospital_Type"), q.get("Only_Available")), "No safe home found.");
            case "CheckBedAvailabilityCategoryBreakup":
                return list(breakup("hospitals", q.get("Hospital_Code"), q.get("Govt_Flag")), "No bed found.");
            case "CheckSafeHomeBedAvailabilityCategoryBreakup":
                return list(breakup("safeHomes", q.get("Hospital_Code"), q.get("Govt_Flag")), "No bed found.");
            case "OxygenCylinder": {
                List<JsonObject> rows = select("oxygenRetailers", "District_Code", q.get("Dist_Code"));
                for (JsonObject r : rows) {
                    r.addProperty("Total_Oxygen", num(r, "Retail_A_Oxygen") + num(r, "Retail_B_Oxygen")
                            + num(r, "Retail_C_Oxygen") + num(r, "Retail_D_Oxygen"));
                }
                return list(rows, "No oxygen retailer found.");
            }
            case "AmbulanceProviderContactDetails":
                return list(organizations("ambulanceProviders", q, "Ambulance_Qunatity"), "No ambulance provider found.");
            case "AmbulanceCapacity": {
                List<JsonObject> rows = organizationPart("ambulanceProviders", q.get("Org_Code"), "capacity", false);
                rows.addAll(organizationPart("hearseVans", q.get("Org_Code"), "capacity", false));
                return list(rows, "No ambulance found.");
            }
            case "AmbulanceDriverDetails":
                return list(organizationPart("ambulanceProviders", q.get("Org_Code"), "drivers", true), "No driver found.");
            case "HearseVan":
                return list(organizations("hearseVans", q, "Hearse_Van_Quantity"), "No hearse van found.");
            case "HearseVanDriver": {
                List<JsonObject> rows = organizationPart("hearseVans", q.get("Org_Code"), "drivers", false);
                for (int i = 0; i < rows.size(); i++) {
                    rows.get(i).addProperty("Sl_No", i + 1);
                }
                return list(rows, "No driver found.");
            }
            case "AdmissionCellHelpdesk":
            case "DistCoordinationCentre":
                return list(serial(select("helplines", "District_Code", q.get("Dist_Code"),
                        "Telephone_Number_Flag", q.get("Telephone_Number_Flag"))), "No telephone number found.");
            case "AddModifyLocationDataOnline": {
                JsonObject location = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                if (location.get("latitude") == null || location.get("longitude") == null) {
                    return message(400, "Latitude and longitude are required.");
                }
                keep(name, location);
                return message(200, "Location data saved.");
            }
            case "UploadLocationFileOnline": {
                Map<String, String[]> parts = multipart(body, contentType);
                String[] file = fileOf(parts);
                if (file == null) {
                    return message(400, "No file received.");
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("File", parts.containsKey("desc") ? parts.get("desc")[1] : file[0]);
                entry.addProperty("Size", Integer.parseInt(file[2]));
                keep(name, entry);
                return message(200, "File " + str(entry, "File") + " received.");
            }
            default:
                return message(404, "Unknown endpoint " + name + ".");
        }
    }

    /** Pass search: type V by vehicle no., C (challan) or Q (scanned QR) by pass no. */
    private Reply verify(Map<String, String> q) {
        String type = q.get("VerifyTypeId");
        String id = q.get("Id_No") == null ? "" : q.get("Id_No");
        if ("Q".equals(type) && id.contains("=")) {
            id = id.substring(id.lastIndexOf('=') + 1);
        }
        String key = "V".equals(type) ? "Vehicle_Reg_No" : "C".equals(type) || "Q".equals(type) ? "Pass_No" : null;
        if (key == null) {
            return message(202, "Unknown search type " + type + ".");
        }
        if (compact(id).isEmpty()) {
            return message(202, "Enter a vehicle or challan number.");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pass : select("passes")) {
            if (compact(str(pass, key)).equals(compact(id))) {
                rows.add(pass(pass));
            }
        }
        return list(rows, "V".equals(type) ? "No e-Challan found for vehicle no. " + id + "."
                : "No e-Challan found with challan no. " + id + ".");
    }

    /** A pass row with Pass_Validity_Flag "True"/"False" from its Pass_Valid_Upto against now. */
    private static JsonObject pass(JsonObject pass) {
        Date upto = date(str(pass, "Pass_Valid_Upto"));
        boolean valid = upto != null && new Date().before(upto);
        pass.addProperty("Pass_Validity_Flag", valid ? "True" : "False");
        pass.addProperty("ReturnMessage", valid ? "Valid e-Challan." : "e-Challan expired on " + str(pass, "Pass_Valid_Upto") + ".");
        return pass;
    }

    private Reply foundOkay(JsonObject check) {
        String passNo = str(check, "eChallan_No");
        JsonObject pass = null;
        for (JsonObject p : select("passes", "Pass_No", passNo)) {
            pass = p;
        }
        if (passNo == null || pass == null) {
            return message(202, "No e-Challan found with challan no. " + passNo + ".");
        }
        if (!compact(str(pass, "Vehicle_Reg_No")).equals(compact(str(check, "Vehicle_Reg_No")))) {
            return message(202, "e-Challan " + passNo + " was not issued for vehicle no. " + str(check, "Vehicle_Reg_No") + ".");
        }
        keep("CheckingDataFoundOkay", check);
        int times = 0;
        for (JsonObject r : received) {
            times += "CheckingDataFoundOkay".equals(str(r, "Endpoint")) && passNo.equals(str(r, "eChallan_No")) ? 1 : 0;
        }
        JsonObject reply = check.deepCopy();
        reply.remove("Endpoint");
        reply.addProperty("ReturnMessage", "Checking details saved: vehicle no. " + str(check, "Vehicle_Reg_No")
                + " with e-Challan " + passNo + " found okay (check no. " + times + ").");
        return list(one(reply), null);
    }

    /** UploadDocumentDT and UploadDocumentDTOffline: a beneficiary (B) or sector (S) photo for a registration id. */
    private Reply upload(String endpoint, Map<String, String> q, Map<String, String[]> parts) {
        String flag = q.get("flag");
        String[] file = fileOf(parts);
        Reply refused = refuse(q.get("RId"), flag, q.get("OfficeCode"), q.get("G_Cat_Code"));
        if (refused != null) {
            return refused;
        }
        if (file == null) {
            return message(202, "No image received.");
        }
        String fileName = parts.containsKey("file_name_with_extension") ? parts.get("file_name_with_extension")[1] : file[0];
        JsonObject entry = new JsonObject();
        entry.addProperty("Flag", flag);
        entry.addProperty("RId", q.get("RId"));
        entry.addProperty("Office_Code", q.get("OfficeCode"));
        entry.addProperty("G_Cat_Code", q.get("G_Cat_Code"));
        entry.addProperty("Img_Url", url() + "uploads/" + fileName);
        entry.addProperty("Size", Integer.parseInt(file[2]));
        entry.addProperty("Opr_Date", q.get("DateTime") != null ? q.get("DateTime") : now());
        if (q.get("UserId") != null) {
            entry.addProperty("User_Id", q.get("UserId"));
        }
        if (q.get("lati") != null && q.get("longi") != null) {
            entry.addProperty("Lati", Double.parseDouble(q.get("lati")));
            entry.addProperty("Longi", Double.parseDouble(q.get("longi")));
        }
        keep(endpoint, entry);
        return message(200, "Image " + fileName + " received for " + q.get("RId") + ".");
    }

    /** AddDuareTranImageUpload: the geotag (and image name) of a beneficiary or sector. */
    private Reply geotag(JsonObject tag) {
        Reply refused = refuse(str(tag, "RId"), str(tag, "Flag"), str(tag, "Office_Code"), str(tag, "G_Cat_Code"));
        if (refused != null) {
            return refused;
        }
        if (dbl(tag, "Lati") == 0 && dbl(tag, "Longi") == 0) {
            return message(202, "Pick the location first.");
        }
        JsonObject entry = tag.deepCopy();
        String image = str(tag, "Img_Url");
        if (image != null && !image.startsWith("http")) {
            entry.addProperty("Img_Url", url() + "uploads/" + image);
        }
        entry.addProperty("User_Id", str(tag, "Mobile_No"));
        entry.addProperty("Opr_Date", now());
        keep("AddDuareTranImageUpload", entry);
        JsonObject reply = tag.deepCopy();
        reply.addProperty("ReturnMessage", "Geo-tag saved for " + str(tag, "RId") + ".");
        return list(one(reply), null);
    }

    private Reply refuse(String reg, String flag, String office, String category) {
        if (beneficiary(reg) == null) {
            return message(202, "Registration Id " + reg + " not found.");
        }
        if (!"B".equals(flag) && !"S".equals(flag)) {
            return message(202, "Flag must be B (beneficiary) or S (sector).");
        }
        if ("S".equals(flag) && select("sectors", "Office_Code", office, "Grievance_Category_Code", category).size() != 1) {
            return message(202, "Select a sector.");
        }
        return null;
    }

    /** What has been received for a registration id, merged per sector (one entry for B), later values winning. */
    private List<JsonObject> status(String reg, String flag, String office, String category) {
        Map<String, JsonObject> merged = new LinkedHashMap<>();
        for (JsonObject r : received) {
            if (reg == null || !reg.equals(str(r, "RId")) || !flag.equals(str(r, "Flag"))
                    || "S".equals(flag) && !(all(office) || office.equals(str(r, "Office_Code")))
                    || "S".equals(flag) && !(all(category) || category.equals(str(r, "G_Cat_Code")))) {
                continue;
            }
            JsonObject into = merged.computeIfAbsent("B".equals(flag) ? "" : str(r, "Office_Code") + "/" + str(r, "G_Cat_Code"), k -> new JsonObject());
            r.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        }
        return new ArrayList<>(merged.values());
    }

    private static JsonObject statusRow(JsonObject s, String latitude, String longitude, String photo) {
        JsonObject row = new JsonObject();
        row.addProperty("Registration_Id", str(s, "RId"));
        if (dbl(s, "Lati") != 0) {
            row.add(latitude, s.get("Lati"));
            row.add(longitude, s.get("Longi"));
        }
        row.addProperty(photo, str(s, "Img_Url"));
        row.addProperty("Opr_Date", str(s, "Opr_Date"));
        row.addProperty("User_Id", str(s, "User_Id"));
        return row;
    }

    /** Hospitals or safe homes with their bed totals; Hospital_Type "0" means all, Only_Available "Y" keeps free beds only. */
    private List<JsonObject> hospitals(String table, String district, String type, String onlyAvailable) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : select(table, "District_Code", district, "Hospital_Type", "0".equals(type) ? null : type)) {
            bedTotals(h, h.remove("beds").getAsJsonArray());
            h.addProperty("Display_Hospital_Name", str(h, "Hospital_Name"));
            h.addProperty("Display_Hospital_Name_Public", str(h, "Hospital_Name") + ", " + str(h, "District_Name"));
            if (!"Y".equals(onlyAvailable) || num(h, "Total_Bed_A") > 0) {
                rows.add(h);
            }
        }
        return rows;
    }

    private List<JsonObject> breakup(String table, String code, String govtFlag) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : select(table, "Hospital_Code", code, "Govt_Flag", govtFlag)) {
            for (JsonElement c : h.getAsJsonArray("beds")) {
                JsonArray single = new JsonArray();
                single.add(c);
                JsonObject row = bedTotals(new JsonObject(), single);
                row.add("Bed_Category_Code", c.getAsJsonObject().get("Bed_Category_Code"));
                row.add("Bed_Category_Description", c.getAsJsonObject().get("Bed_Category_Description"));
                rows.add(row);
            }
        }
        return all(code) ? new ArrayList<>() : rows;
    }

    /** Sums the bed categories into out: X_Bed, X_Bed_O (occupied), X_Bed_A (available) for Female, Male, Unisex, Total. */
    private static JsonObject bedTotals(JsonObject out, JsonArray categories) {
        String[] kinds = {"Female", "Male", "Unisex"};
        int[] beds = new int[3], occupied = new int[3];
        for (JsonElement c : categories) {
            for (int i = 0; i < 3; i++) {
                beds[i] += num(c.getAsJsonObject(), kinds[i] + "_Bed");
                occupied[i] += num(c.getAsJsonObject(), kinds[i] + "_Bed_O");
            }
        }
        for (int i = 0; i < 3; i++) {
            out.addProperty(kinds[i] + "_Bed", beds[i]);
            out.addProperty(kinds[i] + "_Bed_O", occupied[i]);
            out.addProperty(kinds[i] + "_Bed_A", beds[i] - occupied[i]);
        }
        out.addProperty("Total_Bed", beds[0] + beds[1] + beds[2]);
        out.addProperty("Total_Bed_O", occupied[0] + occupied[1] + occupied[2]);
        out.addProperty("Total_Bed_A", beds[0] + beds[1] + beds[2] - occupied[0] - occupied[1] - occupied[2]);
        return out;
    }

    /** The vehicle organizations of a district, block and block flag: each counted from its capacity rows, without those or its drivers. */
    private List<JsonObject> organizations(String table, Map<String, String> q, String quantityKey) {
        List<JsonObject> rows = blockFlag(select(table, "District_Code", q.get("Dist_Code"),
                "Block_Code", q.get("Block_Code")), q.get("Block_Flag"));
        for (JsonObject row : rows) {
            int quantity = 0;
            for (JsonElement c : row.remove("capacity").getAsJsonArray()) {
                quantity += num(c.getAsJsonObject(), "Ambulance_Qunatity");
            }
            row.addProperty(quantityKey, quantity);
            row.remove("drivers");
        }
        return rows;
    }

    /** The capacity or driver rows of one organization; "/" and "-" in its code are the same (callers swap them). */
    private List<JsonObject> organizationPart(String table, String code, String part, boolean textSerial) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : select(table)) {
            if (code == null || !str(o, "Organization_Code").replace('/', '-').equals(code.replace('/', '-'))) {
                continue;
            }
            for (JsonElement e : o.getAsJsonArray(part)) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("Organization_Code", str(o, "Organization_Code"));
                if (textSerial) {
                    row.addProperty("Sl_No", String.valueOf(rows.size() + 1));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    // ------------------------------------------------------------------ web portal pages

    private void page(HttpExchange exchange, String path, Map<String, String> q, byte[] body) throws IOException {
        String html;
        if (path.endsWith("/Mobile_Login.aspx") && "POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = query(new String(body, StandardCharsets.UTF_8).replace('+', ' '));
            JsonObject user = user(form.get("Login_Id"));
            html = user == null
                    ? "<p id=\"message\">Login_Id " + esc(form.get("Login_Id")) + " is not registered.</p>"
                    : "<h2>Enquiry Data Entry</h2><p id=\"message\">Signed in as " + esc(str(user, "User_Name"))
                    + " (" + esc(str(user, "Mobile_No")) + "), role " + esc(form.get("User_Role")) + ".</p>";
        } else if (path.endsWith("/Mobile_Login.aspx")) {
            html = "<h2>Portal Sign-in</h2><form method=\"post\" action=\"Mobile_Login.aspx\">"
                    + "<p>Login_Id: <span id=\"Login_Id\">" + esc(q.get("Login_Id")) + "</span></p>"
                    + "<input type=\"hidden\" name=\"Login_Id\" value=\"" + esc(q.get("Login_Id")) + "\">"
                    + "<input type=\"hidden\" name=\"User_Role\" value=\"" + esc(q.get("User_Role")) + "\">"
                    + "<input type=\"submit\" id=\"Button1\" name=\"Button1\" value=\"Sign In\"></form>";
        } else if (path.endsWith("/Enforcement_Entry.aspx")) {
            StringBuilder rows = new StringBuilder();
            q.forEach((k, v) -> rows.append("<tr><th>").append(esc(k)).append("</th><td id=\"").append(esc(k)).append("\">")
                    .append(esc(v)).append("</td></tr>"));
            html = "<h2>Enforcement Entry</h2><table>" + rows + "</table>";
        } else {
            send(exchange, 404, "text/html; charset=utf-8", "<html><body>Not found</body></html>");
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", "<html><head><title>Portal</title></head><body>" + html + "</body></html>");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ data helpers

    /** "All" in a filter: left out, empty, "null", or a dropdown's first row. */
    private static boolean all(String value) {
        return value == null || value.isEmpty() || value.equals("null") || value.equals("-ALL-") || value.equals("-SL-");
    }

    /** Rows of a table whose keys equal the given values (key, value, key, value, ...), copied and named. */
    private List<JsonObject> select(String table, String... keysAndValues) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) {
            JsonObject row = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < keysAndValues.length; i += 2) {
                match &= all(keysAndValues[i + 1]) || keysAndValues[i + 1].equalsIgnoreCase(str(row, keysAndValues[i]));
            }
            if (match) {
                rows.add(named(row));
            }
        }
        return rows;
    }

    /** Block flag filter: "A" or "all" keeps every row, "B" blocks, "L" municipalities. */
    private static List<JsonObject> blockFlag(List<JsonObject> rows, String flag) {
        if (!all(flag) && !"A".equals(flag)) {
            rows.removeIf(r -> !flag.equals(str(r, "BLock_Flag")));
        }
        return rows;
    }

    private static List<JsonObject> serial(List<JsonObject> rows) {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("SerialNo", i + 1);
        }
        return rows;
    }

    /** A copy of the row with the district, block and police-station names for its codes, under each model's keys. */
    private JsonObject named(JsonObject row) {
        JsonObject out = row.deepCopy();
        JsonObject district = find("districts", "District_Code", str(row, "District_Code"));
        if (district != null) {
            out.addProperty("District_Name", str(district, "District_Name"));
            out.addProperty("DistrictName", str(district, "District_Name"));
        }
        JsonObject block = find("blocks", "Block_Code", str(row, "Block_Code"));
        if (block != null) {
            String flag = str(block, "Block_Flag");
            out.addProperty("Block_Name", str(block, "Block_Name"));
            out.addProperty("BLock_Flag", flag);
            out.addProperty("Block_Flag", flag);
            out.addProperty("Block_Flag_desc", "B".equals(flag) ? "Block" : "Municipality/Municipal Corporation");
        }
        JsonObject station = find("policeStations", "PS_Code", str(row, "PS_Code"));
        if (station != null) {
            out.addProperty("PS_Desc", str(station, "PS_Desc"));
            out.addProperty("PS_DESC", str(station, "PS_Desc"));
        }
        return out;
    }

    private JsonObject find(String table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user with this mobile number (the last 10 digits count, so "+91 98..." matches). */
    private JsonObject user(String mobile) {
        String digits = mobile == null ? "" : mobile.replaceAll("\\D", "");
        digits = digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
        return digits.length() == 10 ? find("users", "Mobile_No", digits) : null;
    }

    private JsonObject beneficiary(String reg) {
        return find("beneficiaries", "Camp_Transaction_Id", reg);
    }

    private void keep(String endpoint, JsonObject entry) {
        entry.addProperty("Endpoint", endpoint);
        received.add(entry);
    }

    private static String[] fileOf(Map<String, String[]> parts) {
        for (String[] part : parts.values()) {
            if (part[0] != null) {
                return part;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return (int) Math.round(dbl(o, key));
    }

    private static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** Upper case without spaces or separators, so "WB 25 A-1234" finds WB25A1234. */
    private static String compact(String s) {
        return s == null ? "" : s.toUpperCase().replaceAll("[^A-Z0-9]", "");
    }

    private static Date date(String text) {
        try {
            return text == null ? null : new SimpleDateFormat(DATE_TIME).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat(DATE_TIME).format(new Date());
    }

    private static List<JsonObject> one(JsonObject row) {
        List<JsonObject> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    private static JsonObject first(String codeKey, String code, String nameKey, String name) {
        JsonObject row = new JsonObject();
        row.addProperty(codeKey, code);
        row.addProperty(nameKey, name);
        return row;
    }

    private static Reply dropdown(JsonObject placeholder, List<JsonObject> rows) {
        rows.add(0, placeholder);
        return list(rows, null);
    }

    private static Reply list(List<JsonObject> rows, String emptyMessage) {
        if (rows.isEmpty()) {
            return message(202, emptyMessage);
        }
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return new Reply(200, array);
    }

    /** [{ReturnMessage, ErrorException}] with the same text (Found Okay callers show ErrorException). */
    private static Reply message(int code, String text) {
        JsonObject row = new JsonObject();
        row.addProperty("ReturnMessage", text);
        row.addProperty("ErrorException", text);
        JsonArray array = new JsonArray();
        array.add(row);
        return new Reply(code, array);
    }
}
