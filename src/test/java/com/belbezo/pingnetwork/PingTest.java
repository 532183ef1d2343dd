/*
 * Calls the ping module's isNetworkOnline for a loopback address and an empty one, takes each
 * callback answer through one helper, and checks its code, result flag and message.
 */
package com.belbezo.pingnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class PingTest {

    private static JSONObject answer(String ip) throws InterruptedException {
        // One slot holds the single expected answer; a second callback would make add throw.
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(1);
        new ping().isNetworkOnline(ip, answers::add);
        // On timeout poll returns null, so the next line fails with a NullPointerException.
        JSONObject data = (JSONObject) answers.poll(15, TimeUnit.SECONDS);
        // Both tests expect 200, so code marks a finished call while result carries reachability.
        assertEquals(200, data.getIntValue("code"));
        return data;
    }

    @Test
    public void loopbackAnswers() throws InterruptedException {
        JSONObject data = answer("127.0.0.1");
        assertTrue(data.getBooleanValue("result"));
        assertEquals("连接成功", data.getString("msg"));
    }

    @Test
    public void unresolvableAddressIsOffline() throws InterruptedException {
        // An empty name fails its lookup at once: ping exits 2 with its message on stderr only.
        JSONObject data = answer("");
        assertFalse(data.getBooleanValue("result"));
        assertEquals("连接失败", data.getString("msg"));
    }
}
