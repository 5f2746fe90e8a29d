package cn.lanrolia.ane.android.bdpush.core;

public final class R {
    public static final class drawable {
        public static int bpush_gray_logo = 0x7f020000;
        public static int bpush_list_item_bg = 0x7f020001;
        public static int bpush_message_prompt = 0x7f020002;
        public static int bpush_return_btn = 0x7f020003;
        public static int bpush_top_bg = 0x7f020004;
        public static int ic_launcher = 0x7f020005;
        public static int simple_notification_icon = 0x7f020006;
    }
    public static final class attr {
    }
    public static final class layout {
        public static int bpush_download_progress = 0x7f030000;
        public static int notification_custom_builder = 0x7f030001;
    }
    public static final class id {
        public static int bpush_download_icon = 0x7f040000;
        public static int bpush_progress_percent = 0x7f040001;
        public static int bpush_progress_text = 0x7f040003;
        public static int bpush_progress_title = 0x7f040002;
        public static int bpush_download_progress = 0x7f040004;
        public static int notification_icon = 0x7f040005;
        public static int notification_title = 0x7f040006;
        public static int notification_text = 0x7f040007;
        public static int notification_time = 0x7f040008;
    }
}
