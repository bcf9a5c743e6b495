package com.veltavel.chinlab.user.shortvideo.gluttony_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.TestBackend;

/**
 * A first start on a phone of 360 by 740 dp, walked by touch: the intro, the phone sign-in, the main screen's
 * dialogs and tabs, and a screen a tab opens. Each control on the way that the code listens to has a size,
 * lies on the screen (or in a scroller) and is the view a touch at its middle goes to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String baseUrl;

    /** Native graphics run in a sandbox of their own, whose backend stand-in can't share the other tests' port. */
    @Before
    public void ownBackendPort() throws IOException {
        baseUrl = System.getProperty("app.baseUrl");
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("app.baseUrl", "http://" + URI.create(baseUrl).getHost() + ":" + free.getLocalPort() + "/");
        }
    }

    @After
    public void sharedBackendPort() {
        System.setProperty("app.baseUrl", baseUrl);
    }

    @Test
    public void fromTheStartEachControlOnTheWayShowsAndTakesATouch() throws Exception {
        TestBackend.start();
        PublicResource.getInstance().cleanSharedPreference();
        // The launcher opens the intro video on a first start; skipping it leads to the sign-in,
        // which hands on to the phone login.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity intro = next();
        touch(intro.getWindow().getDecorView(), R.id.btn);
        next();
        Activity phone = next();
        String number = "13916450001";
        ((EditText) phone.findViewById(R.id.et_phone)).setText(number);
        touch(phone.getWindow().getDecorView(), R.id.btn_phone);
        Activity code = next();
        ((EditText) code.findViewById(R.id.et_code)).setText(TestBackend.smsCode(number));
        touch(code.getWindow().getDecorView(), R.id.btn_login);

        Activity main = next();
        View home = main.getWindow().getDecorView();
        closeDialogs();
        passGuides(home);
        for (int tab : new int[] {R.id.frameLayout, R.id.frameLayout2, R.id.frameLayout3, R.id.fl_home}) {
            touch(home, tab);
            closeDialogs();
            passGuides(home);
            check(home);
        }
        // The study tab's experience row opens the speaking level, whose top bar leads back.
        touch(home, R.id.rl_slander);
        Activity level = next();
        ViewGroup bar = level.findViewById(R.id.toolbar);
        View back = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            back = bar.getChildAt(i) instanceof ImageButton ? bar.getChildAt(i) : back;
        }
        assertNotNull("the top bar has its back arrow", back);
        touch(level.getWindow().getDecorView(), back);
        assertTrue("the speaking level closes", level.isFinishing());
        // A list: the discover tab's daily topic opens its screen.
        touch(home, R.id.frameLayout);
        touch(home, R.id.rl_day_task);
        next();
        touch(home, R.id.fl_home);
        touch(home, R.id.rl_user);
        next();
    }

    private Activity open(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        settle(() -> false, 40);
        check(screen.getWindow().getDecorView());
        return screen;
    }

    /** Opens the screen the last one started. */
    private Activity next() throws Exception {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 500);
        assertNotNull("a screen opens", next[0]);
        return open(next[0]);
    }

    /** Checks each dialog that shows and closes it by its close or accept control. */
    private void closeDialogs() throws Exception {
        for (Dialog dialog; (dialog = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).findFirst().orElse(null)) != null; ) {
            View root = dialog.getWindow().getDecorView();
            check(root);
            int close = 0;
            for (int id : new int[] {R.id.iv_close, R.id.tv_agree}) {
                close = close == 0 && root.findViewById(id) != null && root.findViewById(id).isShown() ? id : close;
            }
            assertTrue("a way out of " + names(root), close != 0);
            touch(root, close);
            assertTrue("the dialog closes", !dialog.isShowing());
        }
    }

    /** Taps through the first-start guides, a dimmed layer over the window each, as a user does. */
    private static void passGuides(View decor) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            settle(() -> false, 30);
            ViewGroup window = (ViewGroup) decor;
            if (!window.getChildAt(window.getChildCount() - 1).getClass().getName().startsWith("com.binioter.guideview.")) {
                return;
            }
            tap(decor, decor.getWidth() / 2f, decor.getHeight() / 2f);
        }
    }

    private static void settle(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** A touch, down and up, at the middle of the control's visible part, through the window as a finger gives it. */
    private static void touch(View root, int id) throws Exception {
        View control = root.findViewById(id);
        assertNotNull(names(root) + " holds " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), control);
        touch(root, control);
    }

    private static void touch(View root, View control) throws Exception {
        assertEquals(null, problem(root, control));
        Rect r = new Rect();
        control.getGlobalVisibleRect(r);
        // The control's own listener, wrapped to see that the touch reaches it.
        Object listeners = field(View.class, "mListenerInfo").get(control);
        Field onClick = field(listeners.getClass(), "mOnClickListener");
        View.OnClickListener own = (View.OnClickListener) onClick.get(listeners);
        boolean[] reached = new boolean[1];
        onClick.set(listeners, (View.OnClickListener) v -> {
            reached[0] = true;
            own.onClick(v);
        });
        tap(root, r.exactCenterX(), r.exactCenterY());
        assertTrue(name(control) + " of " + names(root) + " is reached by a touch", reached[0]);
        settle(() -> false, 50);
    }

    private static void tap(View root, float x, float y) {
        long at = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(at, at, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Fails on the first control of the window that a user could not see or tap. */
    private static void check(View root) {
        List<View> controls = new ArrayList<>();
        controls(root, controls);
        for (View control : controls) {
            String problem = problem(root, control);
            if (problem != null) {
                fail(names(root) + ": " + problem);
            }
        }
    }

    private static void controls(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() && view.isClickable()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controls(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String problem(View root, View control) {
        String name = name(control);
        if (!control.isShown()) {
            return name + " is hidden";
        }
        if (control.getWidth() == 0 || control.getHeight() == 0) {
            return name + " is 0 px";
        }
        Rect r = new Rect();
        if (!control.getGlobalVisibleRect(r)) {
            return inScroller(control) ? null : name + " is off the screen";
        }
        View hit = hit(root, r.exactCenterX(), r.exactCenterY());
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == control) {
                return null;
            }
        }
        return name + " takes no touch: it goes to " + (hit == null ? "nothing" : name(hit));
    }

    /** The view a touch at (x, y) goes to: the topmost clickable one under it, as ViewGroup hands touches down. */
    private static View hit(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            children.sort(Comparator.comparingDouble(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View hit = hit(child, cx, cy);
                    if (hit != null) {
                        return hit;
                    }
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean inScroller(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            View parent = (View) p;
            if (parent.canScrollVertically(1) || parent.canScrollVertically(-1) || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
    }

    /** The screen that the window belongs to, for the messages. */
    private static String names(View root) {
        Context context = root.findViewById(android.R.id.content).getContext();
        String dialog = context instanceof Activity ? "" : " (dialog)";
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context.getClass().getSimpleName() + dialog;
    }
}
