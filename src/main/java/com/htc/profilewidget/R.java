package com.htc.profilewidget;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int application_icon=0x7f020000;
        public static final int dummy=0x7f020001;
        public static final int preview_widget=0x7f020002;
        public static final int profile_normal=0x7f020003;
        public static final int profile_outdoor=0x7f020004;
        public static final int profile_silent=0x7f020005;
        public static final int profile_vibrate=0x7f020006;
        public static final int widget_button=0x7f020007;
        public static final int widget_button_default=0x7f020008;
        public static final int widget_button_focus=0x7f020009;
        public static final int widget_button_press=0x7f02000a;
    }
    public static final class dimen {
        public static final int grid_height=0x7f040001;
        public static final int grid_width=0x7f040000;
        public static final int widget_button_layout_height=0x7f040003;
        public static final int widget_button_layout_marginTop=0x7f040004;
        public static final int widget_button_layout_width=0x7f040002;
        public static final int widget_icon_layout_marginTop=0x7f040005;
        public static final int widget_label_layout_height=0x7f040006;
        public static final int widget_label_layout_marginTop=0x7f040007;
        public static final int widget_label_padding_top=0x7f040009;
        public static final int widget_label_text_size=0x7f040008;
    }
    public static final class id {
        public static final int profile_mode_icon=0x7f060000;
        public static final int profile_mode_title=0x7f060001;
        public static final int widget_button=0x7f060002;
        public static final int widget_icon=0x7f060003;
        public static final int widget_label=0x7f060004;
    }
    public static final class layout {
        public static final int profile_list_item=0x7f030000;
        public static final int widget=0x7f030001;
    }
    public static final class string {
        public static final int add_to_home_label=0x7f050003;
        public static final int ap_version_id=0x7f05000d;
        public static final int application_name=0x7f050000;
        public static final int home_widget_plugins=0x7f050009;
        public static final int htc_corp=0x7f05000b;
        public static final int htc_private_app=0x7f05000c;
        public static final int profile_dialog_title=0x7f050004;
        public static final int profile_normal=0x7f050005;
        public static final int profile_outdoor=0x7f050008;
        public static final int profile_silent=0x7f050006;
        public static final int profile_vibrate=0x7f050007;
        public static final int rosie_widget_description=0x7f050001;
        public static final int rosie_widget_release_date=0x7f05000a;
        public static final int widget_label=0x7f050002;
    }
}
