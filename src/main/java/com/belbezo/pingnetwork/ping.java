/*
 * Checks whether a host answers ping and reports the outcome to JavaScript through a uni-app
 * module callback. Each call runs the system ping command on a background executor, reads all of
 * its output, then waits for the exit code. Exit code zero means reachable; otherwise the text
 * summary decides, with 100% loss or no loss line meaning unreachable and any other loss figure
 * meaning reachable. Every outcome sends a JSON object with code 200, a boolean result and a
 * message.
 */
package com.belbezo.pingnetwork;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ping extends UniModule {

    private ExecutorService executorService;

    @UniJSMethod(uiThread = false)
    public void isNetworkOnline(String ip, JSCallback jsCallback) {
        Runnable runnableTask = new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                Runtime runtime = Runtime.getRuntime();
                Process ipProcess = null;
                try {
                    // Sends up to 5 echo requests within a 4-second deadline; the "--" keeps ip
                    // from being read as an option.
                    ipProcess = runtime.exec(new String[]{"ping", "-c", "5", "-w", "4", "--", ip});
                    // Output is drained before waitFor so the process cannot stall on a full pipe.
                    BufferedReader in = new BufferedReader(new InputStreamReader(ipProcess.getInputStream()));
                    StringBuffer stringBuffer = new StringBuffer();
                    String content;
                    while ((content = in.readLine()) != null) {
                        stringBuffer.append(content);
                    }
                    int exitValue = ipProcess.waitFor();
                    if (exitValue == 0) {
                        data.put("code", 200);
                        data.put("result", true);
                        data.put("msg", "连接成功");
                        jsCallback.invoke(data);
                        return;
                    } else {
                        // Example: "0 received, 100% packet loss" gives false, while "60% packet
                        // loss" falls through and gives true.
                        if (stringBuffer.indexOf("100% packet loss") != -1 || stringBuffer.indexOf("packet loss") == -1) {
                            data.put("code", 200);
                            data.put("result", false);
                            data.put("msg", "连接失败");
                            jsCallback.invoke(data);
                            return;
                        }
                    }
                    // A non-zero exit whose summary shows some replies still counts as reachable
                    data.put("code", 200);
                    data.put("result", true);
                    data.put("msg", "连接成功");
                    jsCallback.invoke(data);
                    return;
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                    data.put("code", 200);
                    data.put("result", false);
                    data.put("msg", "连接失败");
                } finally {
                    // Runs on the early returns too, so the process is always destroyed.
                    if (ipProcess != null) {
                        ipProcess.destroy();
                    }
                    runtime.gc();
                }
                jsCallback.invoke(data);
            }
        };
        // A new pool is made per call and shut down right after submitting; the task still runs,
        // but no more work is accepted.
        executorService = Executors.newFixedThreadPool(2);
        executorService.execute(runnableTask);
        executorService.shutdown();
    }
}
