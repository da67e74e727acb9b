/*
 * Everything runs from main, which first sets the shared static paths `base` and `target` and then
 * calls the helpers in a fixed order. copySources runs on every invocation. The remaining work
 * (unpacking, resource extraction, aapt, R generation) runs only when the SHA-256 from stamp
 * differs from the stored one or the classes/META-INF/aars marker is gone. Per AAR, main collects
 * a package name and R.txt path into `libs` and a res directory into `libRes`. runAapt then merges
 * aapt's own R.txt with each library's R.txt to write one R class per library package.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (single-file Java program, no compile step).
 * 1. Copies src/main/java into target/src, leaving out the paths listed in build/excluded.txt.
 * 2. Unpacks each AAR's classes.jar (and libs/*.jar) into target/classes, test-only AARs into
 *    target/test-classes.
 * 3. Runs Debian's aapt (v1) over src/main/res and the AARs' res (copied with the rewrites aapt v1
 *    needs), writing R.java for the app, an R.java per AAR package with that AAR's symbols, and
 *    target/resources.ap_ for Robolectric.
 * Steps 2 and 3 are skipped when their inputs have not changed (target/prepare.stamp).
 * Arguments: project dir, framework-res.apk, the list of excluded paths (default build/excluded.txt).
 */
public class Prepare {
    /**
     * Set once at the start of main; every helper resolves its paths against these, so none of
     * them may be called before main assigns them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String framework = args[1];
        // Runs before the stamp check, so an edit to the exclusion list or the sources takes
        // effect even when the AAR work is skipped.
        copySources(Paths.get(args.length > 2 ? args[2] : base.resolve("build/excluded.txt").toString()));
        // Both lists are read from files joined with the platform path separator; a missing or
        // empty file gives an empty list.
        List<Path> mainAars = readList(target.resolve("aar-main.txt"));
        List<Path> allAars = readList(target.resolve("aar-all.txt"));
        String stamp = stamp(allAars);
        Path stampFile = target.resolve("prepare.stamp");
        // A skip needs both the matching stamp and the marker written further down. The stamp is
        // written only after aapt succeeds, so a failed run repeats in full next time.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("classes/META-INF/aars"))) {
            System.out.println("[prepare] AARs and resources unchanged");
            return;
        }
        // javac's rebuild deletes the class files it wrote last time (its createdFiles.lst); where a
        // stand-in of ours gave way to a library's AAR, those are now the AAR's classes unpacked below.
        Files.deleteIfExists(target.resolve("maven-status/maven-compiler-plugin/compile/java-compile/createdFiles.lst"));
        Path resRoot = target.resolve("aar-res");
        // Cleared first, so res and R.txt from an AAR no longer in the list cannot feed aapt.
        deleteTree(resRoot);
        List<String[]> libs = new ArrayList<>(); // {package, R.txt path}
        List<Path> libRes = new ArrayList<>();
        for (Path aar : allAars) {
            // An AAR counts as test-only when it is in the full list but not in the main list; the
            // match is by Path equality.
            boolean test = !mainAars.contains(aar);
            Path out = target.resolve(test ? "test-classes" : "classes");
            Files.createDirectories(out);
            // For example "lib-1.2.aar" becomes "lib-1.2", the folder its res and R.txt go under.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                String pkg = null;
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Jars are unpacked for main and test AARs alike; only main AARs contribute
                    // res and R.txt below.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), out);
                    } else if (n.equals("AndroidManifest.xml")) {
                        // The package is taken by regex from the manifest text. If no
                        // double-quoted package attribute is found, pkg stays null and this AAR
                        // gets no R class.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.startsWith("res/") && !e.isDirectory() && !test) {
                        Path dest = resRoot.resolve(name).resolve(n);
                        Files.createDirectories(dest.getParent());
                        if (n.endsWith(".xml")) {
                            // XML resources pass through fixXml; everything else is copied byte
                            // for byte.
                            Files.writeString(dest, fixXml(n, read(zip, e)));
                        } else {
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dest); }
                        }
                    } else if (n.equals("R.txt") && !test) {
                        Path dest = resRoot.resolve(name).resolve("R.txt");
                        Files.createDirectories(dest.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dest); }
                    }
                }
                // An R class is generated only when both a package and an R.txt were found.
                if (!test && pkg != null && Files.exists(resRoot.resolve(name).resolve("R.txt"))) {
                    libs.add(new String[] {pkg, resRoot.resolve(name).resolve("R.txt").toString()});
                }
                if (!test && Files.isDirectory(resRoot.resolve(name).resolve("res"))) {
                    libRes.add(resRoot.resolve(name).resolve("res"));
                }
            }
        }
        Files.createDirectories(target.resolve("classes/META-INF"));
        // Lists every AAR path, one per line; the skip check at the top also requires this file.
        Files.writeString(target.resolve("classes/META-INF/aars"), String.join("\n", allAars.stream().map(Path::toString).toList()));
        runAapt(framework, libRes, libs);
        Files.writeString(stampFile, stamp);
    }

    static void copySources(Path list) throws IOException {
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("src");
        List<String> excluded = new ArrayList<>();
        for (String line : Files.readAllLines(list)) {
            // Text after # is dropped and trailing slashes are stripped, so "a/b/" and "a/b"
            // exclude the same tree.
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) excluded.add(line.replaceAll("/+$", ""));
        }
        // Cleared on every run, so files deleted from the sources or newly excluded do not linger
        // in the output.
        deleteTree(out);
        int[] count = {0};
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Separators are turned into '/' so list entries match on every platform.
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                // Matches the exact path or anything below it: "app/ads" skips "app/ads/X.java"
                // but not "app/adsx/Y.java".
                boolean skip = excluded.stream().anyMatch(x -> rel.equals(x) || rel.startsWith(x + "/"));
                if (skip || !(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                // COPY_ATTRIBUTES keeps the source file's timestamps on the copy.
                Files.copy(f, dest, StandardCopyOption.COPY_ATTRIBUTES);
                count[0]++;
            }
        }
        System.out.println("[prepare] " + count[0] + " source files in the build, " + excluded.size() + " paths left out");
    }

    static String fixXml(String name, String xml) {
        // Both the self-closing and the empty-body form of an id declaration become an id item.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // Drops format from attr declarations naming an android: attribute, whether format follows
        // the name here or directly precedes it on the next line.
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
        // A percentage dimen becomes a fraction: <dimen name="w">50%</dimen> turns into <item
        // type="fraction" name="w">50%</item>.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item type=\"fraction\" name=\"$1\">$2</item>");
        // In layouts only, every "@id/ reference becomes "@+id/, which makes aapt create the id
        // wherever it is referenced.
        if (name.startsWith("res/layout")) xml = xml.replace("\"@id/", "\"@+id/");
        return xml;
    }

    static void runAapt(String framework, List<Path> libRes, List<String[]> libs) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        // Cleared so R classes of libraries that are gone do not remain among the generated
        // sources.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("symbols");
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString(), "-S", base.resolve("src/main/res").toString()));
        // Each main AAR's extracted res is added as a further -S after the app's own res.
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before the stamp is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Merged symbol table: "int type name value" / "int[] styleable name { ... }".
        Map<String, String> merged = new HashMap<>();
        Map<String, String> byName = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // The limit of 4 keeps an int[] value such as "{ a, b }" whole in f[3]; "int id
            // toolbar <value>" splits into kind, type, name and value.
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            // merged is keyed by "type name"; byName keeps only the first "kind value" seen for
            // each bare name.
            merged.put(f[1] + " " + f[2], f[3]);
            byName.putIfAbsent(f[2], f[0] + " " + f[3]);
        }
        // The app's own package is marked done up front, so no library R is written over it. A
        // repeated library package is also skipped, so the first AAR with that package wins.
        Set<String> done = new HashSet<>(Set.of("pl.torrevex"));
        for (String[] lib : libs) {
            if (!done.add(lib[0])) continue;
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String line : Files.readAllLines(Paths.get(lib[1]))) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String value = merged.get(f[1] + " " + f[2]);
                String kind = f[0];
                // When the merged table lacks this type and name, a same-named entry of the same
                // kind is used instead. Failing that, the fallback is "{ }" for int[] and "0"
                // otherwise.
                if (value == null) {
                    String any = byName.get(f[2]);
                    value = any != null && any.startsWith(kind + " ") ? any.substring(kind.length() + 1)
                            : kind.equals("int[]") ? "{ }" : "0";
                }
                // The TreeMap orders the inner classes by type name; fields within each class stay
                // in the library R.txt's order.
                classes.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("    public static final ").append(kind).append(' ').append(f[2])
                        .append(" = ").append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib[0] + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
                java.append("  public static final class ").append(c.getKey()).append(" {\n")
                        .append(c.getValue()).append("  }\n");
            }
            java.append("}\n");
            // For example, package a.b writes a/b/R.java under gen.
            Path file = gen.resolve(lib[0].replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.toString());
        }
    }

    static void unzipJar(InputStream in, Path out) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // && binds tighter than ||: directories are skipped, and so are META-INF entries,
                // except those under META-INF/services/ and those ending in .kotlin_module.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/")
                        && !e.getName().endsWith(".kotlin_module")) continue;
                Path dest = out.resolve(e.getName()).normalize();
                // Entries whose normalised path falls outside out, such as "../x", are skipped.
                if (!dest.startsWith(out)) continue;
                Files.createDirectories(dest.getParent());
                // Reads only the current entry. REPLACE_EXISTING lets a later AAR in the list
                // overwrite a same-named file from an earlier one.
                Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String s = Files.readString(file).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).toList();
    }

    static String stamp(List<Path> aars) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // AAR paths feed the digest in list order, so reordering the list also changes the stamp.
        for (Path a : aars) md.update((a + "\n").getBytes());
        // Including this script means editing it forces the AAR and aapt work to rerun.
        for (String dir : List.of("src/main/res", "src/main/assets", "src/main/AndroidManifest.xml", "build/Prepare.java")) {
            Path d = base.resolve(dir);
            if (!Files.exists(d)) continue;
            try (Stream<Path> files = Files.walk(d)) {
                // Only path, size and modification time are hashed, not contents; touching a file
                // is enough to change the stamp. Sorting keeps the order stable between runs.
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                    md.update((f + " " + Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes());
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> files = Files.walk(p)) {
            // Reverse order visits children before their parent directory, so each directory is
            // empty when it is deleted.
            for (Path f : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
