// Starts the stand-ins for the outside world the app talks to: the camera (CameraServer, a
// device) and the vendor's open-API server (OpenApiServer). Runs until killed.
package com.melsatra.stubs;

import java.io.IOException;

public class Servers {

    /**
     * Camera model from -Dcamera.machine=pro|pro2|titan (or the first argument, default pro2);
     * open-API port from -Dopenapi.port (or the second argument, default 18080).
     */
    public static void main(String[] args) throws IOException {
        String machine = System.getProperty("camera.machine", args.length > 0 ? args[0] : "pro2");
        int port = Integer.getInteger("openapi.port", args.length > 1 ? Integer.parseInt(args[1]) : OpenApiServer.DEFAULT_PORT);
        CameraServer camera = new CameraServer(new Camera(machine));
        camera.start();
        OpenApiServer openApi = new OpenApiServer(port);
        openApi.start();
        System.out.println("camera " + machine + ": commands http://" + CameraServer.HOST + ":" + CameraServer.COMMAND_PORT
                + "/  files http://" + CameraServer.HOST + ":" + CameraServer.FILE_PORT);
        System.out.println("open API (serial list, statistics): http://" + CameraServer.HOST + ":" + openApi.getPort());
    }
}
