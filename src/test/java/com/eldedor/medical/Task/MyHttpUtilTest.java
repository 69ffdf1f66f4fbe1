/*
 * Tests how MyHttpUtil unwraps the server's envelope against fixtures served from
 * backend/envelope. post() sends a uid form field through an anonymous MyHttpUtil whose callbacks
 * record into two lists, then waits until either list has an entry. Each test checks which
 * callback was reached and with what value: the parsed object on success, the server's message, or
 * a generic failure message.
 */
package com.eldedor.medical.Task;

import com.eldedor.medical.Backend;
import com.eldedor.medical.entitys.ConsumptionRecordClazz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** MyHttpUtil's envelope: only code 1 reaches myRequestSuccesss, parsed into the caller's type. */
@RunWith(RobolectricTestRunner.class)
public class MyHttpUtilTest {
    /**
     * Filled by the callbacks; JUnit creates a new instance for each test, so both lists start
     * empty.
     */
    private final List<ConsumptionRecordClazz> successes = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Served before each test so that the request made in post() finds the fixture folder.
        Backend.serve("backend/envelope");
    }

    private void post(String path) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("uid", "7");
        // Nothing else is called on the instance, so constructing it is what sends the request;
        // the result is parsed into ConsumptionRecordClazz.
        new MyHttpUtil<ConsumptionRecordClazz>(params, ConsumptionRecordClazz.class,
                "https://api.medapp.example" + path, false, RuntimeEnvironment.getApplication()) {
            @Override
            public void myRequestSuccesss(ConsumptionRecordClazz clazz, String result) {
                successes.add(clazz);
            }

            @Override
            public void myRequestFaliture(String msg) {
                failures.add(msg);
            }

            @Override
            public void myRequestNoInternet(boolean b) {
                // A no-network callback is also recorded as a failure, so that the await below
                // ends in that case too.
                failures.add("no internet");
            }
        };
        // Waits until either callback has fired; the tests then assert which one it was.
        Backend.await(() -> !successes.isEmpty() || !failures.isEmpty());
    }

    @Test
    public void codeOneIsParsedIntoTheCallersType() throws Exception {
        post("/v1/mine/wisdom-list");
        // Checks that the uid put into params reached the server as a form field.
        assertEquals("7", Backend.last("/v1/mine/wisdom-list").form.get("uid"));
        assertTrue(failures.isEmpty());
        // ret maps a month key to a list of rows, and each row maps field names to values; this
        // reads the reason of the first row of that month.
        assertEquals("购买课程", successes.get(0).ret.get("2024-05").get(0).get("reason"));
    }

    @Test
    public void otherCodeHandsOnTheServerMessage() throws Exception {
        post("/v1/mine/wisdom-list-closed");
        assertTrue(successes.isEmpty());
        assertEquals("账户已冻结", failures.get(0));
    }

    @Test
    public void bodyThatIsNotJsonFails() throws Exception {
        post("/v1/mine/wisdom-list-broken");
        assertTrue(successes.isEmpty());
        assertEquals("请求失败", failures.get(0));
    }
}
