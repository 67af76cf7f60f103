/*
 * Sends one multipart/form-data POST and returns the reply body. The constructor fixes the
 * boundary and opens the request stream. Each part method writes a delimiter, headers, a blank
 * line and the content into that stream. finish writes the closing delimiter, checks the status
 * and reads the reply, so it must come last: it closes the stream.
 */
package com.cytetec.muska.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * A multipart/form-data POST over HttpURLConnection: the constructor opens the connection, each
 * addFormField/addFilePart writes one part, finish closes the body and returns the reply text.
 */
public class MultipartUtility {

    private static final String LINE_FEED = "\r\n";
    private final String boundary;
    private final String charset;
    private final HttpURLConnection httpConn;
    private final OutputStream outputStream;
    private final PrintWriter writer;

    public MultipartUtility(String requestURL, String charset, String authorization) throws IOException {
        this.charset = charset;
        // Set once; every delimiter and the Content-Type header reuse it, so all parts written by
        // one instance share it.
        boundary = "===" + System.currentTimeMillis() + "===";
        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        if (authorization != null) {
            httpConn.setRequestProperty("Authorization", authorization);
        }
        // Getting the stream connects, and headers can't be set after that, so both headers above
        // must be set first.
        outputStream = httpConn.getOutputStream();
        // Auto-flush acts only on println and format, not on append, so each method flushes by
        // hand.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    public void addFormField(String name, String value) {
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_FEED);
        writer.append("Content-Type: text/plain; charset=").append(charset).append(LINE_FEED);
        writer.append(LINE_FEED);
        writer.append(value).append(LINE_FEED);
        writer.flush();
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName)
                .append("\"; filename=\"").append(fileName).append("\"").append(LINE_FEED);
        String type = URLConnection.guessContentTypeFromName(fileName);
        writer.append("Content-Type: ").append(type != null ? type : "application/octet-stream").append(LINE_FEED);
        writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
        writer.append(LINE_FEED);
        // Pushes the buffered header text out before raw file bytes go to the stream beneath;
        // without it the headers would land after the file.
        writer.flush();

        try (FileInputStream inputStream = new FileInputStream(uploadFile)) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            // A 10,000-byte file goes in reads of 4096, 4096 and 1808 bytes, copied with no
            // charset conversion.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        }
        writer.append(LINE_FEED);
        writer.flush();
    }

    /**
     * Ends the body and reads the reply; a status other than 200 throws an IOException.
     */
    public String finish() throws IOException {
        StringBuilder response = new StringBuilder();
        writer.flush();
        writer.append("--").append(boundary).append("--").append(LINE_FEED);
        // Closing the writer also closes the connection's stream, which ends the request body.
        writer.close();

        int status = httpConn.getResponseCode();
        // Any other code, even 201, disconnects and throws without reading the body.
        if (status != HttpURLConnection.HTTP_OK) {
            httpConn.disconnect();
            throw new IOException("Server returned non-OK status: " + status);
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), charset))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line ends, so a multi-line reply comes back with its lines run
                // together.
                response.append(line);
            }
        }
        httpConn.disconnect();
        return response.toString();
    }
}
