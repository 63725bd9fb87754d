/*
 * Builds a fixed set of shared text style constants when the interface is initialized, with one
 * static factory per constant. Each factory creates a new UacfTextStyle.b builder and passes it
 * three things: a value from UacfFont for a font family name, a color value, and an integer. It
 * then returns the result of d. The DEFAULT_ fields alias these same instances, so each DEFAULT_
 * constant and its source field are the identical object.
 */
package unnamed;

import io.uacf.thumbprint.ui.config.ui.UacfFont;
import io.uacf.thumbprint.ui.config.ui.UacfTextStyle;

public interface RobotoTextStyles {

    /**
     * Interface fields are implicitly public, static and final. They are initialized in
     * declaration order, and each one calls its factory exactly once.
     */
    UacfTextStyle HEADER_1_ROBOTO = createHeader1Roboto();

    /**
     * Static interface methods are implicitly public, so callers can also invoke a factory
     * directly, which runs a new builder on every call.
     */
    static UacfTextStyle createHeader1Roboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        // Five factories use UacfFont.e: both headers, both bold styles and the verify-now button.
        // All the others use UacfFont.b.
        builder.h(UacfFont.e("sans-serif-condensed"));
        builder.e(Colors.ua_black);
        // The integer passed to g ranges from 24 here down to 11 in the two incorrect-email styles
        // and the verify-now button.
        builder.g(24);
        return builder.d();
    }

    UacfTextStyle HEADER_2_ROBOTO = createHeader2Roboto();

    static UacfTextStyle createHeader2Roboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        builder.h(UacfFont.e("sans-serif-condensed"));
        builder.e(Colors.ua_black);
        builder.g(20);
        return builder.d();
    }

    UacfTextStyle HEADER_2_BOLD_ROBOTO = createHeader2BoldRoboto();

    static UacfTextStyle createHeader2BoldRoboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        // Differs from the second header only in the family name passed, sans-serif instead of
        // sans-serif-condensed.
        builder.h(UacfFont.e("sans-serif"));
        builder.e(Colors.ua_black);
        builder.g(20);
        return builder.d();
    }

    UacfTextStyle REGULAR_ROBOTO = createRegularRoboto();

    static UacfTextStyle createRegularRoboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        builder.h(UacfFont.b("sans-serif"));
        builder.e(Colors.ua_black);
        builder.g(18);
        return builder.d();
    }

    UacfTextStyle PARAGRAPH_ROBOTO = createParagraphRoboto();

    static UacfTextStyle createParagraphRoboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        builder.h(UacfFont.b("sans-serif"));
        builder.e(Colors.ua_gray);
        builder.g(14);
        return builder.d();
    }

    UacfTextStyle PARAGRAPH_BOLD_ROBOTO = createParagraphBoldRoboto();

    static UacfTextStyle createParagraphBoldRoboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        // Differs from the paragraph style only in calling UacfFont.e instead of UacfFont.b.
        builder.h(UacfFont.e("sans-serif"));
        builder.e(Colors.ua_gray);
        builder.g(14);
        return builder.d();
    }

    UacfTextStyle DETAIL_ROBOTO = createDetailRoboto();

    static UacfTextStyle createDetailRoboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        builder.h(UacfFont.b("sans-serif"));
        builder.e(Colors.ua_black);
        builder.g(12);
        return builder.d();
    }

    UacfTextStyle LABEL_ROBOTO = createLabelRoboto();

    static UacfTextStyle createLabelRoboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        builder.h(UacfFont.b("sans-serif-condensed"));
        builder.e(Colors.ua_gray);
        builder.g(12);
        return builder.d();
    }

    UacfTextStyle LABEL_2_ROBOTO = createLabel2Roboto();

    static UacfTextStyle createLabel2Roboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        builder.h(UacfFont.b("sans-serif-medium"));
        builder.e(Colors.ua_gray);
        builder.g(12);
        return builder.d();
    }

    UacfTextStyle ACTION_ROBOTO = createActionRoboto();

    static UacfTextStyle createActionRoboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        builder.h(UacfFont.b("sans-serif-medium"));
        // Identical to the destructive style except for the color: Colors.link_blue here against
        // Colors.ua_red.
        builder.e(Colors.link_blue);
        builder.g(14);
        return builder.d();
    }

    UacfTextStyle DESTRUCTIVE_ROBOTO = createDestructiveRoboto();

    static UacfTextStyle createDestructiveRoboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        builder.h(UacfFont.b("sans-serif-medium"));
        builder.e(Colors.ua_red);
        builder.g(14);
        return builder.d();
    }

    UacfTextStyle BUTTON_ROBOTO = createButtonRoboto();

    static UacfTextStyle createButtonRoboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        builder.h(UacfFont.b("sans-serif"));
        // Unlike most factories, this one passes a platform color resource id from android.R.color
        // rather than a Colors value. The two verify-now factories do the same with black.
        builder.e(android.R.color.white);
        builder.g(14);
        return builder.d();
    }

    UacfTextStyle INCORRECT_EMAIL_ACTION_ROBOTO = createIncorrectEmailActionRoboto();

    static UacfTextStyle createIncorrectEmailActionRoboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        // The incorrect-email action and text styles differ only in color.
        builder.h(UacfFont.b("sans-serif"));
        builder.e(Colors.link_blue);
        builder.g(11);
        return builder.d();
    }

    UacfTextStyle INCORRECT_EMAIL_TEXT_ROBOTO = createIncorrectEmailTextRoboto();

    static UacfTextStyle createIncorrectEmailTextRoboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        builder.h(UacfFont.b("sans-serif"));
        builder.e(Colors.ua_black);
        builder.g(11);
        return builder.d();
    }

    UacfTextStyle BUTTON_VERIFY_NOW_ROBOTO = createButtonVerifyNowRoboto();

    static UacfTextStyle createButtonVerifyNowRoboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        builder.h(UacfFont.e("sans-serif"));
        builder.e(android.R.color.black);
        builder.g(11);
        return builder.d();
    }

    UacfTextStyle DETAIL_VERIFY_NOW_ROBOTO = createDetailVerifyNowRoboto();

    static UacfTextStyle createDetailVerifyNowRoboto() {
        UacfTextStyle.b builder = new UacfTextStyle.b();
        builder.h(UacfFont.b("sans-serif"));
        builder.e(android.R.color.black);
        builder.g(14);
        return builder.d();
    }



    /**
     * These aliases must stay below the fields they name, because an initializer that refers
     * forward to a field by its simple name does not compile. Each of the sixteen styles has
     * exactly one alias pointing at the same instance, so changing a factory changes what both
     * names hold.
     */
    UacfTextStyle DEFAULT_HEADER_1              = HEADER_1_ROBOTO;
    UacfTextStyle DEFAULT_HEADER_2              = HEADER_2_ROBOTO;
    UacfTextStyle DEFAULT_HEADER_2_BOLD         = HEADER_2_BOLD_ROBOTO;
    UacfTextStyle DEFAULT_REGULAR               = REGULAR_ROBOTO;
    UacfTextStyle DEFAULT_PARAGRAPH             = PARAGRAPH_ROBOTO;
    UacfTextStyle DEFAULT_PARAGRAPH_BOLD        = PARAGRAPH_BOLD_ROBOTO;
    UacfTextStyle DEFAULT_DETAIL                = DETAIL_ROBOTO;
    UacfTextStyle DEFAULT_ACTION                = ACTION_ROBOTO;
    UacfTextStyle DEFAULT_DESTRUCTIVE           = DESTRUCTIVE_ROBOTO;
    UacfTextStyle DEFAULT_LABEL                 = LABEL_ROBOTO;
    UacfTextStyle DEFAULT_LABEL_2               = LABEL_2_ROBOTO;
    UacfTextStyle DEFAULT_BUTTON                = BUTTON_ROBOTO;
    UacfTextStyle DEFAULT_VERIFY_NOW_BUTTON     = BUTTON_VERIFY_NOW_ROBOTO;
    UacfTextStyle DEFAULT_VERIFY_NOW_DETAIL     = DETAIL_VERIFY_NOW_ROBOTO;
    UacfTextStyle DEFAULT_INCORRECT_EMAIL_TEXT      = INCORRECT_EMAIL_TEXT_ROBOTO;
    UacfTextStyle DEFAULT_INCORRECT_EMAIL_ACTION    = INCORRECT_EMAIL_ACTION_ROBOTO;

}
