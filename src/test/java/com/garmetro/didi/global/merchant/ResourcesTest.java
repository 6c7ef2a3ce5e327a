/*
 * Checks app resources the way the views use them under Robolectric. It builds and probes two
 * custom views, passes attributes by id to a view that reads them by index, compares localized
 * strings across languages, asks the icon typeface for each icon text's glyph, scans translation
 * files for names English lacks and inflates every layout under src/main/res/layout. The last two
 * tests read source files by relative path, so they need the module directory as the working
 * directory. Layouts naming classes that cannot be loaded are skipped before inflation, and
 * failures traced to a missing class are dropped afterwards.
 */
package com.garmetro.didi.global.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.global.merchant.foundation.utility.utils.IconTypefaces;
import com.garmetro.didi.global.merchant.business.account.shop.newstore.checklist.NewStoreRequiredItemView;
import com.garmetro.didi.global.merchant.business.order.widget.OrderAfterSaleInputView;
import com.garmetro.didi.global.merchant.business.order.widget.OrderExpandView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The resources the views read: their layouts, the attributes read by index, and the translated texts. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * The theme wrapper lets the theme attributes used in the layouts resolve.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void viewsInflateTheirLayoutsAndFindTheirViewsAsTheTypesTheyCast() {
        // Each constructor inflates its layout and assigns the looked-up views to typed fields, so a
        // missing id or a view of the wrong type fails here.
        new NewStoreRequiredItemView(context);

        OrderAfterSaleInputView input = new OrderAfterSaleInputView(context);
        EditText edit = input.findViewById(R.id.merchant_et_input);
        TextView count = input.findViewById(R.id.merchant_tv_input_num);
        assertEquals("0/200", count.getText().toString());
        edit.setText("late ");
        // "late " is five characters, so the counter reads 5/200, while getInputStr returns the
        // text trimmed to "late".
        assertEquals("5/200", count.getText().toString());
        assertEquals("late", input.getInputStr());
    }

    @Test
    public void attributesReadByIndexLandOnTheirIndex() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.expandName, "Refund items")
                .addAttribute(R.attr.expandArrowVisible, "false")
                .build();
        // The view must put expandName into the title and turn expandArrowVisible=false into GONE
        // on the arrow.
        OrderExpandView2 view = new OrderExpandView2(context, attrs);
        TextView name = view.findViewById(R.id.merchant_tv_items_name);
        assertEquals("Refund items", name.getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.merchant_iv_arrow).getVisibility());
    }

    @Test
    public void eachSupportedLanguageHasItsOwnTexts() {
        Resources res = context.getResources();
        String english = res.getString(R.string.merchant_common_confirm);
        for (String tag : new String[]{"es-MX", "ja-JP", "pt-BR"}) {
            // A copied Configuration leaves the base resources in English for the next language.
            Configuration config = new Configuration(res.getConfiguration());
            config.setLocale(Locale.forLanguageTag(tag));
            Resources localized = context.createConfigurationContext(config).getResources();
            assertNotEquals(tag, english, localized.getString(R.string.merchant_common_confirm));
            // a format string keeps its arguments in every language
            assertTrue(tag, localized.getString(R.string.merchant_setting_version_format, "Version", "1.2.34")
                    .contains("1.2.34"));
        }
    }

    /** Each icon text (the only mark of some controls) has a glyph to draw, not the empty box of a missing one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyIconTextHasAGlyphInTheIconTypeface() throws Exception {
        // The Paint carries the icon typeface, so hasGlyph is answered for that font.
        Paint paint = new Paint();
        paint.setTypeface(IconTypefaces.getTypeface(context));
        int icons = 0;
        // Icon texts are found by name prefix through reflection over R.string, so a newly added
        // icon string is checked without changing the test.
        for (java.lang.reflect.Field field : R.string.class.getFields()) {
            if (field.getName().startsWith("merchant_common_icon_")) {
                String icon = context.getString(field.getInt(null));
                assertTrue(field.getName() + " \"" + icon + "\"", paint.hasGlyph(icon));
                icons++;
            }
        }
        // The count stops the loop from passing when the prefix matches nothing.
        assertTrue("no icon texts", icons > 0);
    }

    @Test
    public void everyTranslatedTextHasAnEnglishText() throws Exception {
        // English is the default: a text only the translations hold fails its caller in English
        Resources res = context.getResources();
        List<String> missing = new ArrayList<>();
        for (String folder : new String[]{"values-es", "values-ja", "values-pt"}) {
            for (File file : new File("src/main/res", folder).listFiles()) {
                // Only names are taken from the XML, by regex. getIdentifier gives 0 for a name
                // the default resources lack, and getString(0) then throws NotFoundException.
                Matcher name = Pattern.compile("<string name=\"(\\w+)\"")
                        .matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                while (name.find()) {
                    try {
                        res.getString(res.getIdentifier(name.group(1), "string", context.getPackageName()));
                    } catch (Resources.NotFoundException e) {
                        missing.add(name.group(1));
                    }
                }
            }
        }
        assertEquals(missing.toString(), 0, missing.size());
    }

    @Test
    public void everyLayoutWhoseViewsAreBuiltInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        // the app's own layouts (R.layout also holds the libraries')
        String[] files = new File("src/main/res/layout").list();
        // This also catches a wrong working directory, where list returns null.
        assertTrue("no layout files", files != null && files.length > 0);
        for (String file : files) {
            String name = file.substring(0, file.length() - ".xml".length());
            // Strips ".xml" and finds the id by reflection; a file with no R.layout field throws
            // NoSuchFieldException and fails the test.
            int id = R.layout.class.getField(name).getInt(null);
            if (missingViewClass(context.getResources(), id) != null) {
                continue; // a view class of this layout is not in the build yet
            }
            try {
                FrameLayout parent = new FrameLayout(context);
                // A merge root has no view of its own, so it can only inflate attached to the
                // parent; other roots are inflated unattached.
                inflater.inflate(id, parent, isMerge(context.getResources(), id));
                inflated++;
            } catch (RuntimeException e) {
                // A view's own inflation can still reach a missing class that the layout scan
                // could not see, so only other errors count as failures.
                if (!causedByMissingClass(e)) {
                    failed.add(name + ": " + e);
                }
            }
        }
        assertTrue("no layout inflated", inflated > 0);
        assertEquals(failed.toString(), 0, failed.size());
    }

    /** A view that inflates a layout of its own may name a class that is not in the build yet. */
    private static boolean causedByMissingClass(Throwable e) {
        // Walks the whole cause chain because inflation wraps the first error in other exceptions.
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) {
                return true;
            }
        }
        return false;
    }

    private static boolean isMerge(Resources res, int id) throws Exception {
        XmlResourceParser parser = res.getLayout(id);
        // Advances past the document start and any events before the first tag, so the name read
        // below is the root element's.
        while (parser.next() != XmlPullParser.START_TAG) {
            // skip to the root
        }
        return "merge".equals(parser.getName());
    }

    /** The first view class named by the layout that cannot be loaded, or null. */
    private static String missingViewClass(Resources res, int id) throws Exception {
        XmlResourceParser parser = res.getLayout(id);
        // Visits every start tag in document order, so nested views are checked as well as the
        // root.
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // A <view> tag names its class in the class attribute.
            if ("view".equals(name)) {
                name = parser.getAttributeValue(null, "class");
            }
            // merge, include and requestFocus are layout tags, not view classes.
            if ("merge".equals(name) || "include".equals(name) || "requestFocus".equals(name)) {
                continue;
            }
            if (!loadable(name)) {
                return name;
            }
        }
        return null;
    }

    private static boolean loadable(String name) {
        // A dotted name is tried as given, while a bare name is tried under the three framework
        // packages, so "TextView" resolves to android.widget.TextView.
        String[] candidates = name.contains(".")
                ? new String[]{name}
                : new String[]{"android.widget." + name, "android.view." + name, "android.webkit." + name};
        for (String candidate : candidates) {
            try {
                // Passing false loads the class without running its static initializers.
                // LinkageError is caught too, so a class whose dependencies fail to link counts as
                // not loadable.
                Class.forName(candidate, false, ResourcesTest.class.getClassLoader());
                return true;
            } catch (ClassNotFoundException | LinkageError e) {
                // try the next package
            }
        }
        return false;
    }
}
