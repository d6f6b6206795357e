/*
 * Turns the app's AAR dependencies into inputs a plain javac build can use. Each main AAR is
 * unpacked, and its jars' classes are copied into target/classes, with support-library names
 * rewritten for vlayout and refresh- AARs. Its non-empty res is mended and queued, and its
 * manifest package is noted; test AARs only add classes to target/test-classes. One aapt run then
 * links all queued res into target/app.ap_ and writes the app's R, whose nested classes each
 * library R then extends. A stamp holding the arguments lets an unchanged run return early.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven before javac (exec-maven-plugin, generate-sources):
 * unpacks the AARs, puts their classes where javac and the tests see them (the support-library
 * references of vlayout and SmartRefreshLayout relocated to AndroidX), mends what Debian's aapt v1 rejects in their res, links the app's
 * and the AARs' res with aapt into target/app.ap_ and writes R for the app and for each library package.
 * Arguments: basedir, main AARs (path list), test AARs (path list).
 */
public class Prepare {
    static final String APP_PACKAGE = "com.zenleno.app";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** Library packages whose R the code reads but no AAR supplies (stand-ins under stubs/). */
    static final String[] EXTRA_R_PACKAGES = {"cn.weldalia.www.gridviewpager_recycleview"};
    /** AARs built against the old support library (vlayout, SmartRefreshLayout), relocated to AndroidX, in this order. */
    static final String[][] RELOCATIONS = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/util/", "androidx/collection/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
    };

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        List<Path> mainAars = paths(args.length > 1 ? args[1] : "");
        List<Path> testAars = paths(args.length > 2 ? args[2] : "");
        Path target = base.resolve("target");
        Path stamp = target.resolve("prepare.stamp");
        String key = String.join(File.pathSeparator, args);
        // Latest modification time over the app's res, manifest, assets and this build step's own
        // sources, with a missing path counting as 0.
        long newest = Math.max(newest(base.resolve("src/main/res")),
                Math.max(newest(base.resolve("src/main/AndroidManifest.xml")), newest(base.resolve("src/main/assets"))));
        newest = Math.max(newest, newest(base.resolve("src/build")));
        // Returns early only when the stamp and target/classes exist, the stamp holds the same
        // joined arguments, and no input is newer than the stamp. Adding or reordering an AAR
        // changes the arguments, and editing one layout makes that file newer, so either one
        // reruns everything.
        if (Files.exists(stamp) && Files.exists(target.resolve("classes"))
                && Files.readString(stamp).equals(key) && Files.getLastModifiedTime(stamp).toMillis() >= newest) {
            System.out.println("Prepare: up to date");
            return;
        }
        Path aarDir = target.resolve("aar");
        List<Path> resDirs = new ArrayList<>();
        List<String> libPackages = new ArrayList<>(Arrays.asList(EXTRA_R_PACKAGES));
        for (Path aar : mainAars) {
            Path dir = unpack(aar, aarDir);
            // Relocation needs the whole file name to start with vlayout or refresh-:
            // vlayout-1.aar matches, my-vlayout.aar does not. All AARs share target/classes, so a
            // later AAR overwrites same-named classes of an earlier one.
            copyClasses(dir, target.resolve("classes"), aar.getFileName().toString().matches("(vlayout|refresh-).*"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                fixRes(res);
                resDirs.add(res);
            }
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // The app's own package is left out because aapt writes its R, and repeats are skipped
            // so each library R is generated once.
            if (pkg != null && !libPackages.contains(pkg) && !pkg.equals(APP_PACKAGE)) libPackages.add(pkg);
        }
        for (Path aar : testAars) {
            copyClasses(unpack(aar, aarDir), target.resolve("test-classes"), false);
        }
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // The app's res is the first -S, so on a clash its resources take precedence.
        // --auto-add-overlay lets later folders add resources the app lacks, and -m places R.java
        // in package folders under -J.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.addAll(List.of("-J", rDir.toString(), "-F", target.resolve("app.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path appR = rDir.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Dropping final from the nested resource classes lets the library R classes below extend
        // them; the outer class stays final.
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) types.add(m.group(1));
        for (String pkg : libPackages) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Resources of this library, linked into the app's R. */\npublic final class R {\n");
            // Each library type extends the app's type of the same name. For types [id, layout], a
            // library's R holds class id extends com.zenleno.app.R.id {} and likewise layout, so a
            // reference like pkg.R.id.x reads the inherited static field com.zenleno.app.R.id.x
            // and library and app share one set of ids.
            for (String t : types) sb.append("    public static class ").append(t).append(" extends ").append(APP_PACKAGE).append(".R.").append(t).append(" {}\n");
            sb.append("}\n");
            Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }
        Files.writeString(stamp, key);
    }

    /**
     * Splits on the platform path separator, trimming parts and dropping blank ones, so an empty
     * argument gives an empty list.
     */
    static List<Path> paths(String list) {
        List<Path> out = new ArrayList<>();
        for (String s : list.split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s.trim()));
        return out;
    }

    /**
     * Walks directories and files alike and returns the latest modification time in milliseconds;
     * a single file gives its own time, a missing path 0.
     */
    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (var s = Files.walk(p)) {
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    static Path unpack(Path aar, Path aarDir) throws IOException {
        // Named after the AAR minus .aar and wiped first, so files from an earlier unpacking of
        // that AAR never linger.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarDir.resolve(name);
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return dir;
    }

    static void copyClasses(Path dir, Path classes, boolean relocate) throws IOException {
        List<Path> jars = new ArrayList<>();
        // classes.jar is copied first, then each jar under libs/; a later jar overwrites entries
        // of the same name.
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (var s = Files.list(dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
        }
        for (Path jar : jars) {
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                    Path out = classes.resolve(e.getName()).normalize();
                    if (!out.startsWith(classes)) continue;
                    Files.createDirectories(out.getParent());
                    byte[] data = zin.readAllBytes();
                    if (relocate && e.getName().endsWith(".class")) data = relocate(data);
                    Files.write(out, data);
                }
            }
        }
    }

    /** Rewrites the class file's UTF-8 constants so that support-library names read as AndroidX names. */
    static byte[] relocate(byte[] in) throws IOException {
        DataInputStream din = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream bout = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream out = new DataOutputStream(bout);
        out.writeInt(din.readInt());
        out.writeShort(din.readUnsignedShort());
        out.writeShort(din.readUnsignedShort());
        // The pool count is one more than its slots, with valid indexes 1 to count - 1, hence the
        // loop starting at 1.
        int count = din.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = din.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    // DataInput's modified UTF-8 with a two-byte length is the same encoding class
                    // files use for these constants.
                    String s = din.readUTF();
                    // Rules apply in order to every UTF-8 constant: class names, descriptors and
                    // string text alike. ViewPager and PagerAdapter come before the general
                    // v4/view rule, so Landroid/support/v4/view/ViewPager; becomes
                    // Landroidx/viewpager/widget/ViewPager; rather than an androidx/core/view
                    // name.
                    for (String[] r : RELOCATIONS) s = s.replace(r[0], r[1]);
                    out.writeUTF(s);
                }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(din.readInt());
                // Long and double occupy two pool slots, so the index skips the second.
                case 5, 6 -> { out.writeLong(din.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> out.writeShort(din.readUnsignedShort());
                case 15 -> { out.writeByte(din.readUnsignedByte()); out.writeShort(din.readUnsignedShort()); }
                default -> throw new IOException("constant tag " + tag);
            }
        }
        // The pool keeps its slot count and the rest of the file refers to constants only by
        // index, so the rest is copied byte for byte.
        din.transferTo(out);
        return bout.toByteArray();
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Mends, in an AAR's res, what Debian's aapt v1 rejects. */
    static void fixRes(Path res) throws IOException {
        try (var s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                String t = Files.readString(f, StandardCharsets.UTF_8), o = t;
                // The parent folder's name picks the rules, so qualified folders such as
                // values-v21 or layout-land are mended as well.
                String dirName = f.getParent().getFileName().toString();
                if (dirName.startsWith("values")) {
                    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // Redeclared android: attributes lose their format, whichever attribute comes
                    // first: <attr name="android:textSize" format="dimension"/> becomes <attr
                    // name="android:textSize"/>.
                    t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                         .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                    // A percentage dimen becomes an item: <dimen name="w">50%</dimen> becomes
                    // <item type="dimen" name="w">50%</item>.
                    t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                } else if (dirName.startsWith("layout")) {
                    // With "@+id/, aapt creates the id at the reference when nothing declares it;
                    // "@android:id/ references are not touched.
                    t = t.replaceAll("\"@id/", "\"@+id/");
                }
                if (!t.equals(o)) Files.writeString(f, t, StandardCharsets.UTF_8);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse path order puts each child before its parent, so every directory is already
            // empty when deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
