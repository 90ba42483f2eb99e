/*
 * Holds ids for custom view attributes that layout XML can set. Every field is a static final int
 * with a constant initializer, so classes compiled against it copy the number in and must be
 * recompiled if a value here changes. Fields are listed by name, not by id: onClick holds entry 0
 * while the first field holds entry 0x17, so source order says nothing about numbering. Related
 * attributes sit in runs of adjacent entries, traced below.
 */
package com.qualeto.android.goddess;

public final class R$attr
{
    /**
     * The low 16 bits give the entry within attribute type 0x01: 0x7f010017 is entry 23, inside
     * the run 0x0c to 0x23 shared with the placeholder, retry, failure, overlay and rounding
     * attributes.
     */
    public static final int actualImageScaleType=0x7f010017;
    public static final int alignmentMode=0x7f010028;
    /**
     * Unprefixed names such as background, text and orientation still carry the 0x7f app package
     * byte, so they are distinct from the platform's android: attributes of the same name, which
     * use package 0x01; XML must set them through the app namespace.
     */
    public static final int background=0x7f010004;
    public static final int backgroundImage=0x7f010018;
    /**
     * barColor through contourSize, together with rimColor, spinSpeed, radius and delayMillis,
     * fill entries 0x37 to 0x41.
     */
    public static final int barColor=0x7f010037;
    public static final int barLength=0x7f01003e;
    public static final int barWidth=0x7f01003d;
    public static final int circleColor=0x7f01003b;
    /**
     * The civ_ ids form one block of four, entries 0x08 to 0x0b.
     */
    public static final int civ_border_color=0x7f010009;
    public static final int civ_border_overlay=0x7f01000a;
    public static final int civ_border_width=0x7f010008;
    public static final int civ_fill_color=0x7f01000b;
    /**
     * columnCount (0x26) and column_count (0x4b) are different ids, so a value set in XML under
     * one name is not seen by code that reads the other.
     */
    public static final int columnCount=0x7f010026;
    public static final int columnOrderPreserved=0x7f01002a;
    public static final int column_count=0x7f01004b;
    public static final int column_count_landscape=0x7f01004d;
    public static final int column_count_portrait=0x7f01004c;
    public static final int contourColor=0x7f010040;
    public static final int contourSize=0x7f010041;
    public static final int delayMillis=0x7f01003f;
    public static final int displayUpdateTime=0x7f01005c;
    public static final int dividerWidth=0x7f010032;
    public static final int fadeDuration=0x7f01000c;
    public static final int failureImage=0x7f010012;
    public static final int failureImageScaleType=0x7f010013;
    /**
     * The header and footer hint, offset and arrow ids, with hintTextColor and displayUpdateTime,
     * make up entries 0x59 to 0x63; by id the three header hints come before the three footer
     * hints, each in Normal, Ready, Loading order.
     */
    public static final int footerHintLoading=0x7f010063;
    public static final int footerHintNormal=0x7f010061;
    public static final int footerHintReady=0x7f010062;
    public static final int footerOffset=0x7f01005a;
    public static final int footerText=0x7f01004a;
    /**
     * The four grid padding ids are numbered Left, Right, Top, Bottom from 0x4f to 0x52, not in
     * the field order shown.
     */
    public static final int grid_paddingBottom=0x7f010052;
    public static final int grid_paddingLeft=0x7f01004f;
    public static final int grid_paddingRight=0x7f010050;
    public static final int grid_paddingTop=0x7f010051;
    public static final int headerHintLoading=0x7f010060;
    public static final int headerHintNormal=0x7f01005e;
    public static final int headerHintReady=0x7f01005f;
    public static final int headerOffset=0x7f010059;
    public static final int headerText=0x7f010049;
    public static final int hintText=0x7f010033;
    public static final int hintTextColor=0x7f01005b;
    public static final int itemTitle=0x7f010053;
    public static final int itemValue=0x7f010054;
    public static final int item_icon=0x7f010048;
    public static final int item_margin=0x7f01004e;
    public static final int layout_column=0x7f01002e;
    public static final int layout_columnSpan=0x7f01002f;
    public static final int layout_columnWeight=0x7f010030;
    public static final int layout_gravity=0x7f010031;
    /**
     * The layout_ ids, with orientation, rowCount, columnCount, useDefaultMargins, alignmentMode
     * and the two order-preserved flags, fill entries 0x24 to 0x31.
     */
    public static final int layout_row=0x7f01002b;
    public static final int layout_rowSpan=0x7f01002c;
    public static final int layout_rowWeight=0x7f01002d;
    public static final int matchBottomLine=0x7f010007;
    public static final int max=0x7f010044;
    public static final int name=0x7f010047;
    /**
     * onClick holds entry 0 and, with the summary, background, title and matchBottomLine ids,
     * forms the run 0x00 to 0x07.
     */
    public static final int onClick=0x7f010000;
    public static final int orientation=0x7f010024;
    public static final int overlayImage=0x7f010019;
    public static final int overlay_size=0x7f010042;
    public static final int placeholderImage=0x7f01000e;
    public static final int placeholderImageScaleType=0x7f01000f;
    public static final int pressedStateOverlayImage=0x7f01001a;
    public static final int progress=0x7f010045;
    public static final int progressBarAutoRotateInterval=0x7f010016;
    public static final int progressBarImage=0x7f010014;
    public static final int progressBarImageScaleType=0x7f010015;
    public static final int radius=0x7f01003c;
    public static final int retryImage=0x7f010010;
    public static final int retryImageScaleType=0x7f010011;
    public static final int rimColor=0x7f010038;
    public static final int rimWidth=0x7f010039;
    public static final int roundAsCircle=0x7f01001b;
    public static final int roundBottomLeft=0x7f010020;
    public static final int roundBottomRight=0x7f01001f;
    public static final int roundTopLeft=0x7f01001d;
    public static final int roundTopRight=0x7f01001e;
    public static final int roundWithOverlayColor=0x7f010021;
    public static final int roundedCornerRadius=0x7f01001c;
    public static final int roundingBorderColor=0x7f010023;
    public static final int roundingBorderWidth=0x7f010022;
    public static final int rowCount=0x7f010025;
    public static final int rowOrderPreserved=0x7f010029;
    public static final int showFooterArrow=0x7f01005d;
    public static final int size=0x7f010046;
    public static final int spinSpeed=0x7f01003a;
    /**
     * The 26 stl_ ids fill every entry from 0x64 to 0x7d, and stl_clickable at 0x7d is the highest
     * attribute id here.
     */
    public static final int stl_clickable=0x7f01007d;
    public static final int stl_customTabTextLayoutId=0x7f01007a;
    public static final int stl_customTabTextViewId=0x7f01007b;
    public static final int stl_defaultTabBackground=0x7f010074;
    public static final int stl_defaultTabTextAllCaps=0x7f010075;
    public static final int stl_defaultTabTextColor=0x7f010076;
    public static final int stl_defaultTabTextHorizontalPadding=0x7f010078;
    public static final int stl_defaultTabTextMinWidth=0x7f010079;
    public static final int stl_defaultTabTextSize=0x7f010077;
    public static final int stl_distributeEvenly=0x7f01007c;
    public static final int stl_dividerColor=0x7f010071;
    public static final int stl_dividerColors=0x7f010072;
    public static final int stl_dividerThickness=0x7f010073;
    public static final int stl_indicatorAlwaysInCenter=0x7f010064;
    public static final int stl_indicatorColor=0x7f010069;
    public static final int stl_indicatorColors=0x7f01006a;
    public static final int stl_indicatorCornerRadius=0x7f01006c;
    public static final int stl_indicatorGravity=0x7f010068;
    public static final int stl_indicatorInFront=0x7f010066;
    public static final int stl_indicatorInterpolation=0x7f010067;
    public static final int stl_indicatorThickness=0x7f01006b;
    public static final int stl_indicatorWithoutPadding=0x7f010065;
    public static final int stl_overlineColor=0x7f01006d;
    public static final int stl_overlineThickness=0x7f01006e;
    public static final int stl_underlineColor=0x7f01006f;
    public static final int stl_underlineThickness=0x7f010070;
    public static final int summaryPosition=0x7f010003;
    public static final int summaryText=0x7f010002;
    public static final int summaryTextColor=0x7f010001;
    public static final int text=0x7f010034;
    public static final int textColor=0x7f010035;
    public static final int textSize=0x7f010036;
    public static final int title=0x7f010005;
    public static final int titleTextColor=0x7f010006;
    public static final int toggleTitle=0x7f010055;
    public static final int type=0x7f010043;
    public static final int useDefaultMargins=0x7f010027;
    public static final int viewAspectRatio=0x7f01000d;
    /**
     * The three vpi ids take 0x56 to 0x58, between toggleTitle at 0x55 and headerOffset at 0x59.
     */
    public static final int vpiIconPageIndicatorIconPadding=0x7f010058;
    public static final int vpiIconPageIndicatorStyle=0x7f010056;
    public static final int vpiTabPageIndicatorStyle=0x7f010057;
}
