/*
 * Gathers every AAR under the given folder into the Maven target tree, runs one aapt pass over all
 * collected resources, and records where its output lands for Robolectric. main works in a fixed
 * order. Scanning fills packages and resDirs, and both must be complete before the aapt command is
 * built. The properties file is written only once aapt exits with status zero. read and unjar
 * consume streams opened on an AAR's ZipFile, so they run while that file is still open.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by the pom with Java's source launcher): Maven puts no AAR on a class path, so this unpacks
 * each copied AAR's classes into target/classes and its res folder beside it, runs Debian's aapt to make the R
 * classes and the binary resource table, and writes Robolectric's test_config.properties.
 * Usage: java tools/AarPrepare.java AAR_DIR TARGET_DIR
 */
public class AarPrepare {
    public static void main(String[] args) throws Exception {
        // target is made absolute so the apk path written into the properties file does not depend
        // on the working directory.
        Path aars = Paths.get(args[0]), target = Paths.get(args[1]).toAbsolutePath();
        Path classes = target.resolve("classes"), resRoot = target.resolve("aar-res");
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>();
        // TreeSet drops package names repeated across AARs and sorts them, which keeps the
        // --extra-packages argument stable.
        Set<String> packages = new TreeSet<>();
        List<Path> found;
        try (Stream<Path> walk = Files.walk(aars)) {
            // Sorting fixes the processing order, so when two jars hold the same entry the later
            // AAR's copy wins through REPLACE_EXISTING.
            found = walk.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : found) {
            // For example, appcompat.aar gives appcompat, so its resources go under
            // aar-res/appcompat/res.
            String name = aar.getFileName().toString().replace(".aar", "");
            Path res = resRoot.resolve(name);
            // aapt 1 rejects AndroidX's res folders beside the support library's, so only their R classes are made.
            boolean androidx = aars.relativize(aar).startsWith("androidx");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        // Takes the first package attribute in the raw manifest text; a manifest
                        // without one adds nothing.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(e)));
                        if (m.find()) packages.add(m.group(1));
                    } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory() && !androidx) {
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            // Only AARs that actually contributed resource files add a -S folder.
            if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res").toString());
        }
        // This name is left out of the extra packages and is passed to Robolectric below as the
        // custom package.
        packages.remove("com.beldador");
        Path rDir = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
        Files.createDirectories(rDir);
        // -m creates package folders under -J, -F writes the binary resource table, and
        // --auto-add-overlay lets AAR folders add resources missing from src/main/res.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", rDir.toString(), "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.toString(),
                "--extra-packages", String.join(":", packages)));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        // inheritIO sends aapt's messages to the build log, and waitFor blocks until it ends.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath(),
                "android_resource_apk=" + apk,
                "android_custom_package=com.beldador"));
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), "UTF-8");
    }

    private static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // META-INF entries of the many jars are skipped so they do not land in the classes
            // folder.
            if (e.isDirectory() || e.getName().startsWith("META-INF")) continue;
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // ZipInputStream ends each read at the current entry's end, so this copies one entry
            // and then leaves the stream ready for getNextEntry.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
