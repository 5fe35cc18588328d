/*
 * Turns the project and its AARs into what a plain JVM build and Robolectric need, in a fixed
 * order inside main. Archives are unpacked first, then a second "android" package is built for
 * newer platform names, library resources are rewritten in place, every @+id is declared in an
 * overlay, manifests are merged and one aapt package run links all resource folders, whose symbol
 * file feeds the library R classes. Static fields carry state between steps: base and target are
 * set first, androidAttrs is filled by buildAndroidExtras before rewriteLibraryRes reads it, and
 * lastExit is set by capture and read by run.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Does for the Maven build what the Android Gradle plugin would: puts each AAR's classes on the
 * classpath, links the app's and the libraries' resources with Debian's aapt (v1), writes the R
 * classes and the merged manifest, and tells Robolectric where they are.
 *
 * Run as: java build/PrepareAndroid.java <project dir> <android-all jar>
 */
public class PrepareAndroid {
    /**
     * Read twice: buildAndroidExtras dumps it to learn which public names it already has, and the
     * app's aapt run includes it with -I.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Replaces ${applicationId} in library manifests, is written as Robolectric's custom package,
     * and is one of the packages writeLibraryRClasses never generates a class for.
     */
    static final String APP_PACKAGE = "com.melratix.sanfmcg";
    /**
     * Library R classes that the first commit holds: they are compiled as they are, not generated.
     * aapt v1 can't pin their ids (their attr type is 0x04, and v1 makes attr the first type).
     */
    static final List<String> KEPT_R = List.of("src/main/java/com/google/android/gms/maps/R.java",
            "src/main/java/com/google/android/play/corecommon/R.java");

    /**
     * main sets both from args[0] before anything else; every output path, including the tools.log
     * that run appends to, hangs off target.
     */
    static Path base, target;
    /**
     * Every android: attribute name aapt can resolve, from the framework and the extras package;
     * rewriteLibraryRes drops any other android: attribute, so this must be filled before that
     * step.
     */
    static Set<String> androidAttrs = new HashSet<>();
    static int lastExit;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Files.deleteIfExists(target.resolve("tools.log"));
        Path libRes = clean(target.resolve("aar-res"));
        Path assets = clean(target.resolve("assets"));
        // The app's assets go in first; an AAR asset with the same relative path replaces it
        // later, because copy overwrites.
        copyTree(base.resolve("src/main/assets"), assets);

        Map<String, Path> rTxt = new TreeMap<>();          // library package -> its R.txt
        List<Path> manifests = new ArrayList<>();
        // Maps each service interface name to the provider lines of every jar, joined, because
        // copying each jar's file would leave only the last one.
        Map<String, StringBuilder> services = new TreeMap<>();
        File[] aars = target.resolve("aar-files").toFile().listFiles();
        // Archives are handled in name order, so when two ship the same class or asset path, the
        // later name's copy is the one kept.
        Arrays.sort(aars);
        for (File aar : aars) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path dir = libRes.resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), classes, services);
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        copy(zip.getInputStream(e), dir.resolve(n));
                    } else if (n.startsWith("assets/")) {
                        // substring(7) drops "assets/", so "assets/fonts/a.ttf" lands at
                        // target/assets/fonts/a.ttf.
                        copy(zip.getInputStream(e), assets.resolve(n.substring(7)));
                    }
                }
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                manifests.add(manifest);
                // An AAR without a manifest gives neither a manifest nor an R class; one with a
                // missing or empty R.txt still merges its manifest. The key is the manifest's
                // package, so two AARs of one package keep the later R.txt.
                if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) {
                    rTxt.put(attr(read(manifest), "package"), dir.resolve("R.txt"));
                }
            }
        }
        for (Map.Entry<String, StringBuilder> s : services.entrySet()) {
            write(classes.resolve("META-INF/services/" + s.getKey()), s.getValue().toString());
        }

        // Must run before rewriteLibraryRes, as it fills androidAttrs.
        Path extras = buildAndroidExtras(args[1]);
        List<Path> resDirs = new ArrayList<>();
        // The app's own res comes first, then the id overlay, then each library, and every folder
        // reaches aapt as -S in this order.
        resDirs.add(base.resolve("src/main/res"));
        // Cleaned and listed now but filled only by writeOverlay, which has to run before aapt.
        Path overlay = clean(target.resolve("app-overlay/res"));
        resDirs.add(overlay);
        for (File d : libRes.toFile().listFiles()) {
            if (new File(d, "res").isDirectory()) {
                rewriteLibraryRes(d.toPath().resolve("res"));
                resDirs.add(d.toPath().resolve("res"));
            }
        }
        writeOverlay(overlay, resDirs);

        Path merged = target.resolve("merged/AndroidManifest.xml");
        write(merged, mergeManifests(read(base.resolve("src/main/AndroidManifest.xml")), manifests));

        Path gen = clean(target.resolve("generated-sources/r"));
        Path symbols = clean(target.resolve("symbols"));
        // -m with -J writes the app's R.java as package folders under gen, --output-text-symbols
        // writes symbols/R.txt for writeLibraryRClasses, and -F is the linked resource file named
        // for Robolectric. Both the framework and the extras package are included, so an android:
        // name resolves in either.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--max-res-version", "35", "-M", merged.toString(),
                "-I", FRAMEWORK, "-I", extras.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        cmd.addAll(List.of("-A", assets.toString(), "-J", gen.toString(), "--output-text-symbols",
                symbols.toString(), "-F", target.resolve("resources.ap_").toString()));
        run(cmd);

        writeLibraryRClasses(rTxt, symbols.resolve("R.txt"), gen);
        // Robolectric reads these keys from this path on the test classpath to find the manifest,
        // the resource file and the R package.
        write(target.resolve("test-classes/com/android/tools/test_config.properties"),
                "android_merged_manifest=" + merged + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---- AAR classes -------------------------------------------------------------------------

    static void unzipJar(InputStream in, Path classes, Map<String, StringBuilder> services) throws IOException {
        // ZipFile needs a file it can seek in, so the nested jar stream is copied out first and
        // the copy deleted at the end.
        Path tmp = Files.createTempFile("aar", ".jar");
        Files.copy(in, tmp, StandardCopyOption.REPLACE_EXISTING);
        try (ZipFile jar = new ZipFile(tmp.toFile())) {
            for (ZipEntry e : Collections.list(jar.entries())) {
                String n = e.getName();
                // module-info.class of every jar would land on one path, and META-INF/versions
                // holds per-release variants; only the base entries are copied.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
                if (n.startsWith("META-INF/services/")) {
                    // substring(18) drops "META-INF/services/", leaving the service interface
                    // name; the added newline keeps one jar's last line apart from the next jar's
                    // first.
                    services.computeIfAbsent(n.substring(18), k -> new StringBuilder())
                            .append(new String(jar.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                } else {
                    copy(jar.getInputStream(e), classes.resolve(n));
                }
            }
        }
        Files.delete(tmp);
    }

    // ---- The attributes, colours and other public resources of API 30+ ----------------------

    /**
     * Debian's framework-res.apk is API 29. Libraries name newer public resources (android:lStar,
     * @android:color/system_neutral1_600, ...): they are declared in a second package "android"
     * with the ids that android.R in android-all gives them.
     */
    static Path buildAndroidExtras(String androidAll) throws Exception {
        Set<String> known = new HashSet<>();
        // Captures type and name from each public resource line of the dump, giving keys like
        // "attr/<name>" that match the type + "/" + name test below.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\w+)");
        for (String line : capture(List.of("aapt", "dump", "resources", FRAMEWORK)).split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find()) known.add(m.group(1) + "/" + m.group(2));
        }
        StringBuilder values = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder("<resources>\n");
        // With a null parent the loader sees only the android-all jar and the JDK's bootstrap
        // classes, never this script's classpath, so android.R comes from that jar.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {new File(androidAll).toURI().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "id", "string", "bool")) {
                // A few newest entries live in a second block of their type; aapt v1 can't declare those.
                Map<Integer, Integer> blocks = new HashMap<>();
                Field[] fields = loader.loadClass("android.R$" + type).getFields();
                // id >>> 16 leaves the package and type bytes, e.g. 0x01010000 >>> 16 is 0x0101;
                // this counts the int fields of each block.
                for (Field f : fields) if (f.getType() == int.class) blocks.merge(f.getInt(null) >>> 16, 1, Integer::sum);
                // The block holding most fields is taken as the type's main one; fields of any
                // other block are skipped below.
                int block = Collections.max(blocks.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field f : fields) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class || f.getInt(null) >>> 16 != block) continue;
                    if (type.equals("attr")) androidAttrs.add(f.getName());
                    if (known.contains(type + "/" + f.getName())) continue;
                    String name = f.getName();
                    // The values only need to exist for the name to be declared; the ids
                    // themselves are pinned by public.xml.
                    switch (type) {
                        case "attr": values.append("<attr name=\"" + name + "\"/>\n"); break;
                        case "color": values.append("<color name=\"" + name + "\">#ff808080</color>\n"); break;
                        case "dimen": values.append("<dimen name=\"" + name + "\">0dp</dimen>\n"); break;
                        case "id": values.append("<item type=\"id\" name=\"" + name + "\"/>\n"); break;
                        case "string": values.append("<string name=\"" + name + "\">" + name + "</string>\n"); break;
                        default: values.append("<bool name=\"" + name + "\">false</bool>\n");
                    }
                    // %08x writes the id as eight hex digits, the value android.R in android-all
                    // gives the name.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, f.getInt(null)));
                }
            }
        }
        // Adds framework attrs that sit outside the main block, so rewriting keeps them too.
        for (String k : known) if (k.startsWith("attr/")) androidAttrs.add(k.substring(5));
        Path dir = clean(target.resolve("android-extras"));
        write(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        write(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        write(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("extras.apk");
        // -x lets aapt accept the framework-style ids that public.xml pins.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    // ---- Rewrites that let aapt v1 read newer libraries' resources ---------------------------

    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    /**
     * ANDROID_ATTR removes one android: attribute with its leading whitespace; ANDROID_ATTR_FORMAT
     * matches an <attr> start tag that names an android: attribute.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>");
    /**
     * A style item whose value is plain text, with its leading whitespace, so removing it leaves
     * no gap.
     */
    static final Pattern STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*>[^<]*</item>");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"(\\w+)\"\\s*>([^<]*)</macro>");

    /**
     * Two passes over the sorted XML files: the first gathers every macro, the second inlines them
     * and rewrites what aapt v1 can't read.
     */
    static void rewriteLibraryRes(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).sorted().toList();
        }
        for (Path p : files) {
            // All files are read first, so a macro declared in one file can be inlined in any
            // other; a later file's macro of the same name wins.
            Matcher m = MACRO.matcher(read(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : files) {
            String xml = read(p), old = xml;
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            xml = MACRO.matcher(xml).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) xml = xml.replace("@macro/" + e.getKey(), e.getValue());
            if (values) {
                xml = xml.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
                // Only the format attribute goes; the reference to the framework attribute keeps
                // its name.
                xml = replaceAll(ANDROID_ATTR_FORMAT, xml, m -> m.group().replaceAll("\\s+format=\"[^\"]*\"", ""));
                // A percent dimen becomes a fraction item, e.g. <dimen name="w">50%</dimen> turns
                // into <item type="dimen" format="fraction" name="w">50%</item>.
                xml = xml.replaceAll("<dimen\\s+name=\"(\\w+)\">([-0-9.]+%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                xml = dropUnknownStyleItems(xml);
            } else {
                // Outside values folders, an android: attribute missing from androidAttrs is
                // removed with its leading whitespace; known ones stay as they are.
                xml = replaceAll(ANDROID_ATTR, xml, a -> androidAttrs.contains(a.group(1)) ? a.group() : "");
            }
            if (!xml.equals(old)) write(p, xml);
        }
        Path nav = res.resolve("navigation");
        // Navigation graphs are also copied into xml, so they are packaged as xml resources as
        // well.
        if (Files.isDirectory(nav)) copyTree(nav, res.resolve("xml"));
    }

    static String dropUnknownStyleItems(String xml) {
        return replaceAll(STYLE_ITEM, xml, m -> androidAttrs.contains(m.group(1)) ? m.group() : "");
    }

    /** Every @+id is declared up front, so that a forward @id reference links. */
    static void writeOverlay(Path overlay, List<Path> resDirs) throws IOException {
        // Sorted and unique, so an id used in many layouts is declared once.
        Set<String> ids = new TreeSet<>();
        Pattern plusId = Pattern.compile("@\\+id/(\\w+)");
        for (Path d : resDirs) {
            try (Stream<Path> s = Files.walk(d)) {
                for (Path p : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                    Matcher m = plusId.matcher(read(p));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<resources>\n");
        for (String id : ids) sb.append("<item type=\"id\" name=\"" + id + "\"/>\n");
        write(overlay.resolve("values/ids.xml"), sb + "</resources>\n");

    }

    // ---- Manifest ----------------------------------------------------------------------------

    static final Pattern COMPONENT = Pattern.compile(
            "<(activity|activity-alias|service|receiver|provider|meta-data|uses-library)\\b(?:[^>]*/>|.*?</\\1>)", Pattern.DOTALL);
    static final Pattern PERMISSION = Pattern.compile("<(uses-permission|permission)\\b[^>]*/>");

    /**
     * Adds the libraries' components and permissions to the app's manifest, as a merger would. A
     * component that several libraries declare (Firebase's ComponentDiscoveryService, androidx
     * startup's InitializationProvider) is declared once, with the meta-data of all of them.
     */
    static String mergeManifests(String app, List<Path> libraries) throws IOException {
        // Seeded with every android:name in the app's manifest and shared by components and
        // permissions, so anything the app already declares is never added again.
        Set<String> names = new HashSet<>();
        Matcher own = Pattern.compile("android:name=\"([^\"]+)\"").matcher(app);
        while (own.find()) names.add(own.group(1));
        Map<String, String> components = new LinkedHashMap<>();
        StringBuilder permissions = new StringBuilder();
        for (Path p : libraries) {
            String lib = read(p).replace("${applicationId}", APP_PACKAGE);
            String pkg = attr(lib, "package");
            // Components are taken only from <application on, permissions only from the text
            // before it; without an application element the whole manifest is searched for
            // permissions.
            int start = lib.indexOf("<application");
            if (start >= 0) {
                // A whole element is one match, so meta-data nested in an activity stays inside it
                // and isn't matched on its own.
                Matcher m = COMPONENT.matcher(lib.substring(start));
                while (m.find()) {
                    String name = attr(m.group(), "android:name");
                    // A relative name is made absolute, e.g. ".Svc" in package "a.b" becomes
                    // "a.b.Svc", in the element and in the key.
                    String element = m.group().replace("android:name=\"" + name + "\"",
                            "android:name=\"" + (name.startsWith(".") ? pkg + name : name) + "\"");
                    if (name.startsWith(".")) name = pkg + name;
                    // A name an earlier library added gets this library's meta-data merged in; a
                    // name the app declares fails names.add and is dropped.
                    if (components.containsKey(name)) {
                        components.put(name, addMetaData(components.get(name), element));
                    } else if (names.add(name)) {
                        components.put(name, element);
                    }
                }
            }
            Matcher m = PERMISSION.matcher(start >= 0 ? lib.substring(0, start) : lib);
            while (m.find()) if (names.add(attr(m.group(), "android:name"))) permissions.append(m.group()).append('\n');
        }
        // Components go before the first </application>, permissions before the first
        // <application; quoteReplacement keeps any $ or \ in them literal.
        String merged = app.replaceFirst("</application>",
                        Matcher.quoteReplacement(String.join("\n", components.values()) + "\n</application>"))
                .replaceFirst("<application", Matcher.quoteReplacement(permissions + "<application"));
        // tools: attributes and removed elements are for the merger only.
        merged = merged.replaceAll("(?s)<[\\w-]+[^>]*tools:node=\"remove\"[^>]*/>", "");
        // The attributes go only after the elements, because the element pattern finds removed
        // elements by their tools:node attribute.
        return merged.replaceAll("\\s+tools:\\w+=\"[^\"]*\"", "").replaceAll("\\s+xmlns:tools=\"[^\"]*\"", "");
    }

    static String addMetaData(String element, String other) {
        Matcher m = Pattern.compile("<meta-data\\b[^>]*/>").matcher(other);
        StringBuilder extra = new StringBuilder();
        while (m.find()) if (!element.contains(attr(m.group(), "android:name"))) extra.append(m.group()).append('\n');
        // The last "</" is the element's closing tag; the new meta-data go just before it.
        int close = element.lastIndexOf("</");
        // A self-closing element has no "</" and is returned without the other's meta-data.
        if (close < 0) return element;
        return element.substring(0, close) + extra + element.substring(close);
    }

    // ---- Library R classes -------------------------------------------------------------------

    /** One R class per library package, holding that library's names with the app's final ids. */
    static void writeLibraryRClasses(Map<String, Path> rTxt, Path appRTxt, Path gen) throws IOException {
        // Maps "type name" to the app's final value, e.g. "id toolbar" to that id's number in
        // symbols/R.txt.
        Map<String, String> finals = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            // An R.txt line is "<java type> <class> <name> <value>"; the limit of 4 keeps an array
            // value "{ 0x..., 0x... }" whole.
            String[] f = line.split(" ", 4);
            if (f.length == 4) finals.put(f[1] + " " + f[2], f[3]);
        }
        Set<String> kept = new HashSet<>();
        // The package is cut from the path, e.g. "src/main/java/a/b/R.java" gives "a.b".
        for (String k : KEPT_R) kept.add(k.substring("src/main/java/".length(), k.lastIndexOf('/')).replace('/', '.'));
        for (Map.Entry<String, Path> lib : rTxt.entrySet()) {
            String pkg = lib.getKey();
            if (pkg.equals(APP_PACKAGE) || kept.contains(pkg)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                // Falls back to the library's own R.txt value when the app's symbols lack the
                // name.
                String value = finals.getOrDefault(f[1] + " " + f[2], f[3]);
                types.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("        public static ").append(f[0]).append(' ').append(f[2]).append(" = ")
                        .append(value).append(";\n");
            }
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
            }
            write(gen.resolve(pkg.replace('.', '/') + "/R.java"), sb + "}\n");
        }
    }

    // ---- Small helpers -----------------------------------------------------------------------

    static String replaceAll(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    static String attr(String xml, String name) {
        Matcher m = Pattern.compile(Pattern.quote(name) + "=\"([^\"]*)\"").matcher(xml);
        // First match only, and an absent attribute gives ""; Pattern.quote means the name is
        // never read as a pattern.
        return m.find() ? m.group(1) : "";
    }

    /** Runs a tool; its output (thousands of harmless warnings from aapt) goes to target/tools.log. */
    static void run(List<String> cmd) throws Exception {
        String out = capture(cmd);
        Files.writeString(target.resolve("tools.log"), out, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        out.lines().filter(l -> l.contains("error")).limit(40).forEach(System.err::println);
        if (lastExit != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    static String capture(List<String> cmd) throws Exception {
        // Merging stderr into stdout lets one readAllBytes drain all output before waitFor, so the
        // tool never blocks on an unread stream.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        lastExit = p.waitFor();
        return out;
    }

    static Path clean(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                // Reverse path order deletes children before their folders; a failed delete is
                // ignored.
                s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        return Files.createDirectories(dir);
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                try (InputStream in = Files.newInputStream(p)) {
                    copy(in, to.resolve(from.relativize(p).toString()));
                }
            }
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static String read(Path p) throws IOException {
        return Files.readString(p, StandardCharsets.UTF_8);
    }

    static void write(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        Files.writeString(p, s, StandardCharsets.UTF_8);
    }
}
