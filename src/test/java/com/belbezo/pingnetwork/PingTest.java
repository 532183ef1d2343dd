package com.belbezo.pingnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class PingTest {

    @Test
    public void loopbackAnswers() throws InterruptedException {
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(1);
        new ping().isNetworkOnline("127.0.0.1", answers::add);
        JSONObject data = (JSONObject) answers.poll(15, TimeUnit.SECONDS);
        assertEquals(200, data.getIntValue("code"));
        assertTrue(data.getBooleanValue("result"));
        assertEquals("连接成功", data.getString("msg"));
    }
}
