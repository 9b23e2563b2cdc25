import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) with plain `java build/Sources.java`.
 * Copies src/main/java into target/app-src, leaving out the first commit's classes that stay out of the
 * build. Those are listed once, in README.md between the markers "out-of-build:start" and "out-of-build:end",
 * as bullets "- `path`: why" (a path ending in / leaves out a whole folder).
 * Usage: java Sources.java README.md src/main/java target/app-src
 */
public class Sources {
  public static void main(String[] args) throws IOException {
    String readme = Files.readString(Paths.get(args[0]));
    Path src = Paths.get(args[1]), out = Paths.get(args[2]);
    Matcher section = Pattern.compile("out-of-build:start(.*?)out-of-build:end", Pattern.DOTALL).matcher(readme);
    List<String> excluded = new ArrayList<>();
    if (section.find()) {
      Matcher m = Pattern.compile("(?m)^\\s*- `([^`]+)`").matcher(section.group(1));
      while (m.find()) excluded.add(m.group(1).replaceFirst("^src/main/java/", ""));
    }
    Set<Path> wanted = new HashSet<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(f).toString().replace('\\', '/');
        if (excluded.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))) continue;
        Path t = out.resolve(rel);
        wanted.add(t);
        if (Files.exists(t) && Files.getLastModifiedTime(t).equals(Files.getLastModifiedTime(f))
            && Files.size(t) == Files.size(f)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
    if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!wanted.contains(f)) Files.delete(f);
    }
    System.out.println("Sources: " + wanted.size() + " files of src/main/java in the build, " + excluded.size()
        + " entries left out (README.md)");
  }
}
