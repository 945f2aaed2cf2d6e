/*
 * Stand-in for the exam's SOAP web service (service.asmx), which can't be had here. JDK only.
 *
 *   java stubs/ExamService.java PORT      (from the project's root; PORT 0 takes a free port)
 *
 * Listens on 127.0.0.1 and prints "ExamService listening on http://127.0.0.1:PORT/service.asmx".
 * Answers SOAP 1.1 POSTs for any namespace: <method><data1/>..<dataN/></method>, in the .NET shape
 * <methodResponse><methodResult><Person><Name>row</Name></Person>...</methodResult></methodResponse>.
 * Staff (id,password) come from stubs/staff.txt, the questions of language "1" (English) and "2"
 * (Hindi) from stubs/questions1.txt and stubs/questions2.txt; all else is kept in memory.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class ExamService {
    static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";

    static class Staff {
        String password;
        String device;
        String mobile;
        boolean verified;
        final List<String> attendance = new ArrayList<>();
        String sheet;
    }

    static final Map<String, Staff> staff = new HashMap<>();
    static final Map<String, List<String>> questions = new HashMap<>();
    /** srno to the right answer letter, for scoring the uploaded sheets. */
    static final Map<String, String> answerKey = new HashMap<>();
    /** mobile number to the last SMS sent to it. */
    static final Map<String, String> sms = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Path dir = Paths.get("stubs");
        for (String line : data(dir.resolve("staff.txt"))) {
            String[] fields = line.split(",", 2);
            Staff s = new Staff();
            s.password = fields[1];
            staff.put(fields[0], s);
        }
        for (String language : new String[] {"1", "2"}) {
            List<String> rows = data(dir.resolve("questions" + language + ".txt"));
            for (String row : rows) {
                String[] fields = row.split("~");
                answerKey.put(fields[0], fields[6]);
            }
            questions.put(language, rows);
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", ExamService::handle);
        server.start();
        System.out.println("ExamService listening on http://127.0.0.1:" + server.getAddress().getPort() + "/service.asmx");
    }

    static List<String> data(Path file) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element body = children(factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getDocumentElement()).get(0);
            Element method = children(body).get(0);
            List<String> data = new ArrayList<>();
            for (Element parameter : children(method)) {
                data.add(parameter.getTextContent());
            }
            String name = method.getLocalName();
            List<String> rows = call(name, data);
            System.out.println(name + " " + data + " -> " + rows);
            StringBuilder result = new StringBuilder();
            for (String row : rows) {
                result.append("<Person><Name>").append(escape(row)).append("</Name></Person>");
            }
            reply = "<" + name + "Response xmlns=\"" + escape(method.getNamespaceURI()) + "\"><" + name + "Result>"
                    + result + "</" + name + "Result></" + name + "Response>";
        } catch (Exception e) {
            status = 500;
            reply = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e))
                    + "</faultstring></soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP
                + "\"><soap:Body>" + reply + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static List<String> call(String method, List<String> data) {
        Staff s;
        switch (method) {
            case "Getpassword":
                s = staff.get(data.get(0));
                if (s == null) {
                    return List.of(",0");
                }
                return List.of(s.password + "," + (s.device == null ? "1" : s.verified ? "3" : "2"));
            case "insattendance":
                s = staff.get(data.get(0));
                if (s == null) {
                    return List.of("0", "Unknown staff id " + data.get(0));
                }
                s.device = data.get(1);
                return List.of("1", "Enrolled Successfully");
            case "Getsms":
                System.out.println("SMS to " + data.get(0) + ": " + data.get(1));
                sms.put(data.get(0), data.get(1));
                return List.of("1", "SMS sent to " + data.get(0));
            case "insotpverification":
                s = staff.get(data.get(2));
                String sent = sms.get(data.get(1));
                if (s == null || sent == null || !Arrays.asList(sent.split("\\D+")).contains(data.get(0))) {
                    return List.of("0", "OTP not verified");
                }
                s.mobile = data.get(1);
                s.verified = true;
                return List.of("1", "Mobile number verified");
            case "insattendance1":
                s = staff.get(data.get(0));
                if (s == null || !data.get(1).equals(s.device)) {
                    return List.of("0", "This device is not enrolled for staff id " + data.get(0));
                }
                String place = data.get(2) + "," + data.get(3);
                s.attendance.add(LocalDateTime.now() + " at " + place);
                return List.of("1", "Attendance marked at " + place);
            case "Getquestions":
                List<String> rows = questions.get(data.get(0));
                if (rows == null) {
                    throw new IllegalArgumentException("No questions in language " + data.get(0));
                }
                return rows;
            case "insanswer":
                s = staff.get(data.get(0));
                if (s == null) {
                    return List.of("0", "Unknown staff id " + data.get(0));
                }
                if (s.sheet != null) {
                    return List.of("1", "record allready uploaded");
                }
                s.sheet = String.join(",", data);
                String[] srnos = data.get(2).split(":");
                String[] chosen = data.get(4).split(":");
                int score = 0;
                for (int i = 0; i < srnos.length && i < chosen.length; i++) {
                    if (chosen[i].equals(answerKey.get(srnos[i]))) {
                        score++;
                    }
                }
                return List.of("1", "Result uploaded: " + score + " correct");
            default:
                throw new IllegalArgumentException("Unknown method " + method);
        }
    }

    static List<Element> children(Element element) {
        List<Element> children = new ArrayList<>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                children.add((Element) node);
            }
        }
        return children;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
