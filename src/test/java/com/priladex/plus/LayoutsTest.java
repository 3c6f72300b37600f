/*
 * Three checks of the app against its resources and build output, run on source and class files in
 * the working directory, so tests must run from the module root. Layouts are inflated with the app
 * theme; failures are collected rather than thrown, so one run lists every broken layout. The
 * views found are indexed by id name and matched against the ids and classes named in generated
 * *_ViewBinding sources. Compiled classes are scanned for ButterKnife annotation descriptors to
 * find any without a binding class.
 */
package com.priladex.plus;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every layout of the app (the fields of R.layout that src/main/res/layout holds; R.layout also lists the
 * libraries' layouts) with the app theme, and checks the ButterKnife bindings of the code against them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Matches generated lookups such as R.id.title, "field 'title'", TextView.class: group 1 is
     * the id name, group 2 the class as written, possibly package-qualified.
     */
    private static final Pattern BOUND = Pattern.compile("R\\.id\\.(\\w+),\\s*\"[^\"]*\",\\s*([\\w.]+)\\.class");

    /**
     * The theme wrapper lets layouts resolve theme attributes as they do in the app; without it,
     * views that read theme attributes fail to inflate.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * Filled as a side effect of inflateAll. JUnit builds a new instance per test method, so it
     * starts empty in each test.
     */
    private final List<String> failures = new ArrayList<>();

    /** A view class that does not exist or cannot be built from XML makes its layout fail: all are listed. */
    @Test
    public void everyLayoutInflates() throws Exception {
        // Java evaluates left to right, so inflateAll() fills failures before failures.size() is
        // read: count is all app layouts, inflated or not.
        int count = inflateAll().size() + failures.size();
        assertTrue("no app layouts found", count > 0);
        if (!failures.isEmpty()) {
            fail(failures.size() + " of " + count + " layouts do not inflate:\n  " + String.join("\n  ", failures));
        }
    }

    /**
     * Every id that a *_ViewBinding of an existing class looks up with a view class is in some layout, as that class
     * (or a subclass): a missing view or a wrong class makes ButterKnife throw when the screen opens.
     */
    @Test
    public void everyBoundIdIsInALayoutWithItsClass() throws Exception {
        Map<String, List<View>> views = new HashMap<>();
        for (View root : inflateAll()) {
            collect(root, views);
        }
        TreeSet<String> missing = new TreeSet<>();
        List<Path> bindings;
        // Relative path: it resolves against the working directory, which must be the module root.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            bindings = files.filter(p -> p.toString().endsWith("_ViewBinding.java")).collect(Collectors.toList());
        }
        for (Path file : bindings) {
            String rel = Paths.get("src/main/java").relativize(file).toString();
            // Example: src/main/java/com/x/MainActivity_ViewBinding.java gives com.x.MainActivity.
            String target = rel.substring(0, rel.length() - "_ViewBinding.java".length()).replace(File.separatorChar, '.');
            try {
                // false loads the class without running its static initialisers; only its
                // existence matters.
                Class.forName(target, false, getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                continue; // a binding whose class the app does not have binds nothing
            }
            Matcher m = BOUND.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            while (m.find()) {
                // Keeps the simple name, so "android.widget.TextView" becomes "TextView" and is
                // compared by simple name only.
                String cls = m.group(2).substring(m.group(2).lastIndexOf('.') + 1);
                // An id in no layout gives null from the map, which hasViewOf treats as no match.
                if (!hasViewOf(views.get(m.group(1)), cls)) {
                    missing.add(m.group(1) + " as " + cls + " (" + file.getFileName() + ")");
                }
            }
        }
        if (!missing.isEmpty()) {
            fail(missing.size() + " bound ids are in no layout with their class:\n  " + String.join("\n  ", missing));
        }
    }

    /**
     * Every compiled class of the app that names ButterKnife bindings (@BindView, @OnClick, ...; inner classes too) has
     * its _ViewBinding: without it ButterKnife.bind binds nothing and the screen meets null views.
     */
    @Test
    public void everyAnnotatedClassHasItsBinding() throws Exception {
        // Reads compiled bytecode, so the app must have been built into target/classes before this
        // runs.
        Path classes = Paths.get("target/classes");
        // Annotation types appear in class files as descriptors, such as Lbutterknife/BindView; or
        // Lbutterknife/OnClick;.
        Pattern annotation = Pattern.compile("Lbutterknife/(Bind|On)\\w+;");
        TreeSet<String> missing = new TreeSet<>();
        List<Path> files;
        try (Stream<Path> all = Files.walk(classes.resolve("com/priladex/plus"))) {
            files = all.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : files) {
            String name = file.toString();
            // An inner class keeps its $ name: Outer$Inner.class expects
            // Outer$Inner_ViewBinding.class in the same folder.
            String binding = name.substring(0, name.length() - ".class".length()) + "_ViewBinding.class";
            // ISO_8859_1 maps each byte to one char, so a binary file can be searched as text
            // without decoding errors.
            if (annotation.matcher(new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1)).find()
                    && !new File(binding).exists()) {
                missing.add(classes.relativize(file).toString());
            }
        }
        // Guards against a wrong or empty classes folder making the check pass with nothing
        // scanned.
        assertTrue("no classes found", files.size() > 100);
        if (!missing.isEmpty()) {
            fail(missing.size() + " annotated classes have no _ViewBinding:\n  " + String.join("\n  ", missing));
        }
    }

    /**
     * Inflates every app layout and returns the roots that succeeded; each failure appends "name:
     * innermost cause" to failures.
     */
    private List<View> inflateAll() throws IllegalAccessException {
        File dir = new File("src/main/res/layout");
        FrameLayout parent = new FrameLayout(context);
        List<View> roots = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // R.layout also holds library layouts; only names with a file under
            // src/main/res/layout count.
            if (!new File(dir, field.getName() + ".xml").exists()) {
                continue;
            }
            try {
                // The parent with attachToRoot false lets the root's layout parameters be built
                // without adding the root to it, so one parent serves every layout.
                roots.add(LayoutInflater.from(context).inflate(field.getInt(null), parent, false));
            } catch (Throwable e) {
                // Inflation wraps errors, for instance an InflateException around a
                // ClassNotFoundException, so the innermost cause is the one reported.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + cause);
            }
        }
        return roots;
    }

    /**
     * Maps each resource entry name to every view with that id, across all layouts, walking each
     * tree depth-first.
     */
    private void collect(View view, Map<String, List<View>> views) {
        if (view.getId() != View.NO_ID) {
            try {
                String name = context.getResources().getResourceEntryName(view.getId());
                views.computeIfAbsent(name, k -> new ArrayList<>()).add(view);
            } catch (Resources.NotFoundException e) {
                // an id a library view made at run time
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /**
     * Walks each candidate's superclass chain, so a view of a TextView subclass satisfies a
     * binding that asks for TextView; null candidates mean no match.
     */
    private static boolean hasViewOf(List<View> candidates, String simpleName) {
        if (candidates != null) {
            for (View v : candidates) {
                for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass()) {
                    if (c.getSimpleName().equals(simpleName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
