/*
 * Stand-in for the app's server, which is no part of this project: a small HTTP server on this
 * machine that answers the form posts of ApiInterface to index.php. Its data is kept in memory,
 * loaded from stubs/seed.json, and every answer is computed from that data and the request.
 * The README's start command runs it at the address of the api.url setting.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StubServer {
    private final JsonObject data;
    private final HttpServer http;

    private StubServer(JsonObject data, HttpServer http) {
        this.data = data;
        this.http = http;
    }

    public static StubServer start(int port, Path seed) throws IOException {
        JsonObject data = new JsonParser().parse(Files.readString(seed)).getAsJsonObject();
        StubServer server = new StubServer(data, HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject reply;
        synchronized (this) {
            reply = answer(form);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(Map<String, String> form) {
        switch (form.getOrDefault("end_point", "")) {
            case "getDelivererLogin":
                return login(form);
            case "getDelivererOrders":
                if (form.containsKey("order_id")) return orderLines(form);
                return form.containsKey("chm_id") ? orderGroup(form) : orderGroups(form);
            case "setDelivererOrderAction":
                return action(form);
            case "getDelivererChemist":
                return form.containsKey("address_id") ? areaChemists(form) : areas(form);
            default:
                return refuse("Unknown end_point");
        }
    }

    private JsonObject login(Map<String, String> form) {
        String email = form.getOrDefault("email", ""), mobile = form.getOrDefault("mobile", "");
        for (JsonObject deliverer : table("deliverers")) {
            boolean user = email.isEmpty() ? !mobile.isEmpty() && mobile.equals(text(deliverer, "MOBILE"))
                    : email.equalsIgnoreCase(text(deliverer, "EMAIL"));
            if (user && text(deliverer, "PASSWORD").equals(form.get("password"))) {
                return ok("login_info", copy(deliverer, "DPERSON_ID", "NAME", "EMAIL", "MOBILE", "H_ID", "ACC_TYPE", "C_TYPE", "STATUS"));
            }
        }
        return refuse(email.isEmpty() ? "Invalid mobile number or password" : "Invalid email or password");
    }

    /** The orders assigned to emp_id with the status and type asked for. */
    private List<JsonObject> assigned(Map<String, String> form) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : table("orders")) {
            if (text(order, "EMP_ID").equals(form.get("emp_id")) && text(order, "STATUS").equals(form.get("status"))
                    && text(order, "TYPE").equals(form.get("type"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** One row for each chemist-stockist (or chemist-patient) pair. */
    private JsonObject orderGroups(Map<String, String> form) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject order : assigned(form)) {
            String key = text(order, "CHEMIST_ID") + "/" + text(order, "ORG_ID");
            if (groups.containsKey(key)) continue;
            JsonObject row = copy(order, "CHEMIST_ID", "ORG_ID");
            JsonObject chemist = find("chemists", "CHEMIST_ID", text(order, "CHEMIST_ID"));
            row.addProperty("CHEMIST_NAME", text(chemist, "NAME"));
            row.addProperty("CHEMIST_ADDRESS", text(chemist, "ADDRESS"));
            row.addProperty("CHEMIST_POSTAL_CODE", text(chemist, "POSTAL_CODE"));
            String party = patientOrder(order) ? "PATIENT" : "STOCKIST";
            JsonObject other = counterpart(order);
            row.addProperty(party + "_NAME", text(other, "NAME"));
            row.addProperty(party + "_ADDRESS", text(other, "ADDRESS"));
            row.addProperty(party + "_POSTAL_CODE", text(other, "POSTAL_CODE"));
            groups.put(key, row);
        }
        if (groups.isEmpty()) return refuse("No orders found");
        JsonArray rows = new JsonArray();
        groups.values().forEach(rows::add);
        return ok("order_info", rows);
    }

    /** The orders of one pair, with the chemist and the stockist (or patient). */
    private List<JsonObject> pairOrders(Map<String, String> form) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : assigned(form)) {
            if (text(order, "CHEMIST_ID").equals(form.get("chm_id")) && text(order, "ORG_ID").equals(form.get("org_id"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    private JsonObject withParties(JsonObject reply, JsonObject order) {
        reply.add("chemist_info", copy(find("chemists", "CHEMIST_ID", text(order, "CHEMIST_ID")),
                "CHEMIST_ID", "NAME", "ADDRESS", "LANDMARK", "CITY", "STATE", "POSTAL_CODE", "LATITUDE", "LONGITUDE"));
        JsonObject other = copy(counterpart(order), "NAME", "ADDRESS", "LANDMARK", "CITY", "STATE", "POSTAL_CODE", "LATITUDE", "LONGITUDE");
        other.addProperty("ORG_ID", text(order, "ORG_ID"));
        reply.add("stockist_info", other);
        return reply;
    }

    private JsonObject orderGroup(Map<String, String> form) {
        List<JsonObject> orders = pairOrders(form);
        if (orders.isEmpty()) return refuse("No orders found");
        JsonArray rows = new JsonArray();
        for (JsonObject order : orders) {
            rows.add(copy(order, "ORDER_ID", "CREATED", "PAYMENT_STATUS", "DELIVERED_DATE"));
        }
        return withParties(ok("order_info", rows), orders.get(0));
    }

    private JsonObject orderLines(Map<String, String> form) {
        for (JsonObject order : pairOrders(form)) {
            if (!text(order, "ORDER_ID").equals(form.get("order_id"))) continue;
            JsonArray rows = new JsonArray();
            double price = 0, tax = 0;
            int row = 0;
            for (JsonElement element : order.getAsJsonArray("lines")) {
                JsonObject line = element.getAsJsonObject();
                double linePrice = Double.parseDouble(text(line, "ORDER_QUANTITY")) * Double.parseDouble(text(line, "UNIT_PRICE"));
                double lineTax = linePrice * Double.parseDouble(text(line, "TAX_PERC")) / 100;
                JsonObject out = copy(line, "SKU_ID", "PRODUCT_NAME", "ORDER_QUANTITY", "UNIT_PRICE", "TAX_NAME", "TAX_PERC");
                out.addProperty("ORDER_ID", text(order, "ORDER_ID"));
                out.addProperty("CREATED", text(order, "CREATED"));
                out.addProperty("ROW_ID", String.valueOf(++row));
                out.addProperty("APPROVED_QUANTITY", text(line, "ORDER_QUANTITY"));
                out.addProperty("PRICE", money(linePrice));
                out.addProperty("TAX_VALUE", money(lineTax));
                out.addProperty("TOTAL_PRICE", money(linePrice + lineTax));
                out.addProperty("PAYMENT_STATUS", text(order, "PAYMENT_STATUS"));
                rows.add(out);
                price += linePrice;
                tax += lineTax;
            }
            JsonObject total = new JsonObject();
            total.addProperty("PRICE", money(price));
            total.addProperty("TAX_VALUE", money(tax));
            total.addProperty("TOTAL_PRICE", money(price + tax));
            total.addProperty("PAYMENT_STATUS", text(order, "PAYMENT_STATUS"));
            JsonObject reply = withParties(ok("order_info", rows), order);
            reply.add("total_price", total);
            return reply;
        }
        return refuse("No such order");
    }

    private JsonObject action(Map<String, String> form) {
        List<JsonObject> orders = new ArrayList<>();
        for (String id : form.getOrDefault("order_id", "").split("\\^")) {
            JsonObject order = find("orders", "ORDER_ID", id);
            if (order == null || !text(order, "EMP_ID").equals(form.get("emp_id"))) {
                return refuse("Order " + id + " is not assigned to you");
            }
            orders.add(order);
        }
        String status = form.getOrDefault("status", "");
        String ids = String.join(", ", form.get("order_id").split("\\^"));
        switch (status) {
            case "ACCEPTED":
            case "REJECTED":
            case "DELIVERED":
                for (JsonObject order : orders) {
                    order.addProperty("STATUS", status);
                    if (status.equals("DELIVERED")) order.addProperty("DELIVERED_DATE", LocalDate.now().toString());
                }
                return message("Order " + ids + " " + status.toLowerCase(Locale.ROOT));
            case "cashcollected":
                for (JsonObject order : orders) {
                    order.addProperty("PAYMENT_STATUS", "PAID");
                }
                return message("Cash collected for order " + ids);
            default:
                return refuse("Unknown action " + status);
        }
    }

    private JsonObject areas(Map<String, String> form) {
        JsonArray rows = new JsonArray();
        for (JsonObject area : table("areas")) {
            if (text(area, "DPERSON_ID").equals(form.get("emp_id"))) rows.add(area);
        }
        return rows.size() == 0 ? refuse("No areas assigned") : ok("area_info", rows);
    }

    private JsonObject areaChemists(Map<String, String> form) {
        JsonObject area = find("areas", "GDPA_ID", form.get("address_id"));
        if (area == null || !text(area, "DPERSON_ID").equals(form.get("emp_id"))) return refuse("Area not assigned to you");
        JsonArray rows = new JsonArray();
        for (JsonObject chemist : table("chemists")) {
            if (text(chemist, "AREA_ID").equals(form.get("address_id"))) {
                JsonObject row = copy(chemist, "NAME", "ADDRESS", "LANDMARK", "CITY", "STATE", "POSTAL_CODE", "LATITUDE", "LONGITUDE");
                row.addProperty("ACCOUNT_ID", text(chemist, "CHEMIST_ID"));
                rows.add(row);
            }
        }
        return rows.size() == 0 ? refuse("No chemists in this area") : ok("chemist_info", rows);
    }

    private boolean patientOrder(JsonObject order) {
        return text(order, "TYPE").equals("PATIENT");
    }

    /** The stockist that a chemist order comes from, or the patient that a patient order goes to. */
    private JsonObject counterpart(JsonObject order) {
        return patientOrder(order) ? find("patients", "PATIENT_ID", text(order, "ORG_ID"))
                : find("stockists", "ORG_ID", text(order, "ORG_ID"));
    }

    private List<JsonObject> table(String name) {
        List<JsonObject> rows = new ArrayList<>();
        data.getAsJsonArray(name).forEach(row -> rows.add(row.getAsJsonObject()));
        return rows;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject row : table(table)) {
            if (text(row, key).equals(value)) return row;
        }
        return null;
    }

    private static String text(JsonObject row, String key) {
        return row != null && row.has(key) ? row.get(key).getAsString() : "";
    }

    private static JsonObject copy(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) out.addProperty(key, text(row, key));
        return out;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("STATUS", "200");
        reply.add(key, value);
        return reply;
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("STATUS", "200");
        reply.addProperty("MESSAGE", text);
        return reply;
    }

    private static JsonObject refuse(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("STATUS", "401");
        reply.addProperty("MESSAGE", text);
        return reply;
    }
}
