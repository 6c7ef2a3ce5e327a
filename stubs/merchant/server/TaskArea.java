package merchant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Report tasks (the app's statistics tasks): a shop has one task of each type, which answers the
 * range it covers (/task/task/getTaskInfo); setting it (/task/task/setTask) keeps its range, e-mail
 * and auto-send switch and sends the report at once: the shop's orders placed in the range, to
 * that e-mail.
 */
final class TaskArea implements Area {
    /** A new task covers this many days, through today in the shop's time zone. */
    static final int DAYS = 30;

    @Override
    public void register(Routes routes) {
        routes.post("/task/task/getTaskInfo", call -> info(task(call)));
        routes.post("/task/task/setTask", this::setTask);
    }

    /** The task of the shop that businessId names, of the call's type; a new one the first time. */
    private static ServerState.Task task(Call call) throws ApiException {
        ServerState.Shop shop = call.shop("businessId");
        int type = call.intParam("type", 0);
        String key = shop.id + "/" + type;
        ServerState.Task task = call.state.tasks.get(key);
        if (task == null) {
            task = new ServerState.Task();
            task.id = 700001 + call.state.tasks.size();
            task.shopId = shop.id;
            task.timezone = shop.timezone;
            ZoneId zone = ZoneId.of(shop.timezone);
            LocalDate today = LocalDate.now(zone);
            task.startTime = today.minusDays(DAYS - 1).atStartOfDay(zone).toEpochSecond();
            task.endTime = today.plusDays(1).atStartOfDay(zone).toEpochSecond() - 1;
            call.state.tasks.put(key, task);
        }
        return task;
    }

    private static JsonElement info(ServerState.Task task) {
        ZoneId zone = ZoneId.of(task.timezone);
        JsonObject range = new JsonObject();
        range.addProperty("startTime", task.startTime);
        range.addProperty("endTime", task.endTime);
        range.addProperty("startDate", Instant.ofEpochSecond(task.startTime).atZone(zone).toLocalDate().toString());
        range.addProperty("endDate", Instant.ofEpochSecond(task.endTime).atZone(zone).toLocalDate().toString());
        range.addProperty("timezone", task.timezone);
        JsonArray ranges = new JsonArray();
        ranges.add(range);
        JsonObject json = new JsonObject();
        json.addProperty("taskID", task.id);
        json.addProperty("businessID", Long.parseLong(task.shopId));
        json.addProperty("businessExt", "");
        json.add("timeRange", ranges);
        return json;
    }

    private JsonElement setTask(Call call) throws ApiException {
        ServerState.Task task = task(call);
        if (call.longParam("taskId") != task.id) {
            throw new ApiException(ApiException.BAD_PARAM, "no such task");
        }
        long start = call.longParam("startTime");
        long end = call.longParam("endTime");
        if (end < start) {
            throw new ApiException(ApiException.BAD_PARAM, "the range ends before it starts");
        }
        String email = call.require("email");
        task.startTime = start;
        task.endTime = end;
        task.email = email;
        task.autoSend = call.intParam("autoSend", 0) == 1;
        ServerState.Report report = new ServerState.Report();
        report.email = email;
        report.startTime = start;
        report.endTime = end;
        for (ServerState.Order order : call.state.orders.values()) {
            if (order.shopId.equals(task.shopId) && order.createTime >= start && order.createTime <= end) {
                report.orderIds.add(order.id);
            }
        }
        task.sent.add(report);
        return new JsonObject();
    }
}
