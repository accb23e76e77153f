package com.solrinix.genesis_core.control;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;

class TCPServer {

    private String SERVER_IP;
    private int SERVER_PORT;

    private Socket socket;
    private BufferedReader mBufferIn;
    private DataOutputStream outToServer;

    public TCPServer(String ServerIP, int ServerPort) {
        SERVER_IP = ServerIP;
        SERVER_PORT = ServerPort;

    }

    /**
     * Resolves SERVER_IP, opens the socket and wraps both streams. On any failure the error is
     * logged and the socket and streams are closed and cleared, so no stale connection is reused.
     */
    public void ConnectServer() {
        InetAddress serverAddr;
        try {
            serverAddr = InetAddress.getByName(SERVER_IP);

            Log.e("TCP Client", "Connecting..." + SERVER_IP);

            socket = new Socket(serverAddr, SERVER_PORT);

            outToServer = new DataOutputStream(socket.getOutputStream());
            mBufferIn = new BufferedReader(new InputStreamReader(socket.getInputStream()));

        } catch (Exception e) {

            Log.e("TCP Client", "Connection to " + SERVER_IP + ":" + SERVER_PORT + " failed", e);
            disconnectServer();
            socket = null;
            outToServer = null;
            mBufferIn = null;

        }

    }

    /**
     * Closing outToServer also closes the socket's output stream and with it the socket, so the
     * isClosed check keeps the second close from running on a socket that is already closed.
     */
    public void disconnectServer() {
        try {
            if (outToServer != null)
                outToServer.close();

            if (mBufferIn != null)
                mBufferIn = null;

            if (socket != null && !socket.isClosed())
                socket.close();

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Sends one line and blocks until one line comes back. Returns "" when the socket is closed or
     * any error occurs, including a null socket, and null when the server ends the stream.
     */
    public String getResponse(String request) {

        String responce = "";
        try {

            if (!socket.isClosed()) {
                //send the message to the server
                outToServer.writeBytes(request + '\n');
                //receive the message which the server sends back
                if (mBufferIn != null)
                    responce = mBufferIn.readLine();

            }
        } catch (Exception e) {
            Log.e("TCP", "S: Error", e);
        }
        return responce;

    }
}
