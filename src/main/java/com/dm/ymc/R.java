package com.dm.ymc;

public final class R {
    public static final class anim {
        public static final int slide_left_in=0x7f040000;
        public static final int slide_left_out=0x7f040001;
        public static final int slide_right_in=0x7f040002;
        public static final int slide_right_out=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int BLACK=0x7f060004;
        public static final int BLUE=0x7f060005;
        public static final int CYAN=0x7f060006;
        public static final int DKGRAY=0x7f060007;
        public static final int GRAY=0x7f060008;
        public static final int GREEN=0x7f060009;
        public static final int LTGRAY=0x7f06000a;
        public static final int MAGENTA=0x7f06000b;
        public static final int RED=0x7f06000c;
        public static final int TRANSPARENT=0x7f06000d;
        public static final int WHITE=0x7f06000e;
        public static final int YELLOW=0x7f06000f;
        public static final int activity_background=0x7f060002;
        public static final int aliceblue=0x7f060043;
        public static final int azure=0x7f060041;
        public static final int beige=0x7f06003e;
        public static final int blueviolet=0x7f060037;
        public static final int brown=0x7f06002c;
        public static final int coral=0x7f060017;
        public static final int darkgoldenrod=0x7f060024;
        public static final int darkgray=0x7f06002b;
        public static final int darkkhaki=0x7f060021;
        public static final int darkmagenta=0x7f060035;
        public static final int darkorange=0x7f060016;
        public static final int darkorchid=0x7f06002e;
        public static final int darkred=0x7f060036;
        public static final int darkseagreen=0x7f060033;
        public static final int darkviolet=0x7f060030;
        public static final int deeppink=0x7f06001b;
        public static final int default_bg=0x7f060003;
        public static final int firebrick=0x7f060025;
        public static final int fuchsia=0x7f06001c;
        public static final int ghostwhite=0x7f06003b;
        public static final int gold=0x7f060011;
        public static final int greenyellow=0x7f060029;
        public static final int greeting_background=0x7f060001;
        public static final int honeydew=0x7f060042;
        public static final int hotpink=0x7f060018;
        public static final int indianred=0x7f06001e;
        public static final int khaki=0x7f060044;
        public static final int lightblue=0x7f06002a;
        public static final int lightcoral=0x7f060045;
        public static final int lightgreen=0x7f060032;
        public static final int lightpink=0x7f060013;
        public static final int lightsalmon=0x7f060015;
        public static final int lightskyblue=0x7f060038;
        public static final int lightsteelblue=0x7f060027;
        public static final int magenta=0x7f06001d;
        public static final int mediumorchid=0x7f060023;
        public static final int mediumpurple=0x7f060031;
        public static final int mediumvioletred=0x7f06001f;
        public static final int mintcream=0x7f06003c;
        public static final int navy=0x7f060048;
        public static final int orange=0x7f060014;
        public static final int orangered=0x7f06001a;
        public static final int palegoldenrod=0x7f060046;
        public static final int palegreen=0x7f06002f;
        public static final int paleturquoise=0x7f060028;
        public static final int peachpuff=0x7f060010;
        public static final int pink=0x7f060012;
        public static final int powderblue=0x7f060026;
        public static final int rosybrown=0x7f060022;
        public static final int saddlebrown=0x7f060034;
        public static final int salmon=0x7f06003a;
        public static final int sandybrown=0x7f060040;
        public static final int sienna=0x7f06002d;
        public static final int silver=0x7f060020;
        public static final int skyblue=0x7f060039;
        public static final int tomato=0x7f060019;
        public static final int transparent_background=0x7f060000;
        public static final int violet=0x7f060047;
        public static final int wheat=0x7f06003f;
        public static final int whitesmoke=0x7f06003d;
        public static final int zidingyi=0x7f060049;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int b1=0x7f020001;
        public static final int b2=0x7f020002;
        public static final int back=0x7f020003;
        public static final int dd=0x7f020004;
        public static final int drawable_black=0x7f020028;
        public static final int drawable_blue=0x7f020029;
        public static final int drawable_cyan=0x7f02002a;
        public static final int drawable_dkgray=0x7f02002b;
        public static final int drawable_glod=0x7f02002f;
        public static final int drawable_gray=0x7f02002c;
        public static final int drawable_green=0x7f02002d;
        public static final int drawable_ltgray=0x7f02002e;
        public static final int drawable_magenta=0x7f020027;
        public static final int drawable_red=0x7f020025;
        public static final int drawable_tabbg=0x7f020032;
        public static final int drawable_tabselect=0x7f020031;
        public static final int drawable_touming=0x7f020024;
        public static final int drawable_white=0x7f020026;
        public static final int drawable_white_trans=0x7f020033;
        public static final int drawable_whitesmoke=0x7f020030;
        public static final int fanhui=0x7f020005;
        public static final int gy_in=0x7f020006;
        public static final int gy_out=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int line=0x7f020009;
        public static final int log=0x7f02000a;
        public static final int migu_checked=0x7f02000b;
        public static final int migu_compact_close=0x7f02000c;
        public static final int migu_compact_logo=0x7f02000d;
        public static final int migu_contract_press=0x7f02000e;
        public static final int migu_edit_del=0x7f02000f;
        public static final int migu_icon_extend=0x7f020010;
        public static final int migu_icon_shrink=0x7f020011;
        public static final int migu_piccode=0x7f020012;
        public static final int migu_piccode_refresh=0x7f020013;
        public static final int migu_unchecked=0x7f020014;
        public static final int shidu=0x7f020015;
        public static final int shiduym=0x7f020016;
        public static final int shu1=0x7f020017;
        public static final int shu2=0x7f020018;
        public static final int shu3=0x7f020019;
        public static final int shu4=0x7f02001a;
        public static final int shu5=0x7f02001b;
        public static final int shu6=0x7f02001c;
        public static final int xx=0x7f02001d;
        public static final int yigoumai=0x7f02001e;
        public static final int yigoumaixiao=0x7f02001f;
        public static final int zdl=0x7f020020;
        public static final int zhengbugoumai=0x7f020021;
        public static final int zy_in=0x7f020022;
        public static final int zy_out=0x7f020023;
    }
    public static final class id {
        public static final int action_settings=0x7f0b0029;
        public static final int backlayout=0x7f0b0021;
        public static final int bottom_cd=0x7f0b0007;
        public static final int bt_xj=0x7f0b0016;
        public static final int bt_xq=0x7f0b0017;
        public static final int buttonlayout=0x7f0b0015;
        public static final int gridView1=0x7f0b000a;
        public static final int gridViewxuanji=0x7f0b001c;
        public static final int gy_layout=0x7f0b0006;
        public static final int imageView1=0x7f0b0026;
        public static final int imageViewCover=0x7f0b0020;
        public static final int imageViewLog=0x7f0b0001;
        public static final int imageViewarrow=0x7f0b0022;
        public static final int imageViewback=0x7f0b0023;
        public static final int imageViewgy=0x7f0b000c;
        public static final int imageViewyigoumai=0x7f0b0028;
        public static final int imageViewzy=0x7f0b000b;
        public static final int imagefanhui=0x7f0b000e;
        public static final int imagesd=0x7f0b0012;
        public static final int imageshu=0x7f0b000f;
        public static final int imagexx=0x7f0b001e;
        public static final int imagezbgm=0x7f0b0013;
        public static final int jianjietext=0x7f0b001b;
        public static final int line1=0x7f0b0019;
        public static final int line2=0x7f0b001a;
        public static final int linelayout=0x7f0b0018;
        public static final int log_layout=0x7f0b0000;
        public static final int nr_layout=0x7f0b0002;
        public static final int rlayout=0x7f0b000d;
        public static final int stargallery=0x7f0b0024;
        public static final int title_layout=0x7f0b0003;
        public static final int tlayout=0x7f0b0014;
        public static final int ts_button=0x7f0b001f;
        public static final int ts_layout=0x7f0b001d;
        public static final int txappname=0x7f0b0004;
        public static final int txgy=0x7f0b0008;
        public static final int txname=0x7f0b0010;
        public static final int txzbgm=0x7f0b0005;
        public static final int txzt=0x7f0b0011;
        public static final int xuanjinumber=0x7f0b0027;
        public static final int yeshu=0x7f0b0025;
        public static final int zy_layout=0x7f0b0009;
    }
    public static final class layout {
        public static final int activity_load=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int cmccgridview=0x7f030002;
        public static final int gallery=0x7f030003;
        public static final int xuanjigridview=0x7f030004;
        public static final int xuanjigridviewsmall=0x7f030005;
    }
    public static final class menu {
        public static final int load=0x7f0a0000;
    }
    public static final class string {
        public static final int action_settings=0x7f080000;
        public static final int app_name=0x7f080001;
        public static final int gy=0x7f080018;
        public static final int jianjie1=0x7f080012;
        public static final int jianjie2=0x7f080013;
        public static final int jianjie3=0x7f080014;
        public static final int jianjie4=0x7f080015;
        public static final int jianjie5=0x7f080016;
        public static final int jianjie6=0x7f080017;
        public static final int name1=0x7f080003;
        public static final int name2=0x7f080004;
        public static final int name3=0x7f080005;
        public static final int name4=0x7f080006;
        public static final int name5=0x7f080007;
        public static final int name6=0x7f080008;
        public static final int qbgm=0x7f080002;
        public static final int ts=0x7f080011;
        public static final int xiangqing=0x7f08000f;
        public static final int xuanji=0x7f080010;
        public static final int zhuangtai1=0x7f080009;
        public static final int zhuangtai2=0x7f08000a;
        public static final int zhuangtai3=0x7f08000b;
        public static final int zhuangtai4=0x7f08000c;
        public static final int zhuangtai5=0x7f08000d;
        public static final int zhuangtai6=0x7f08000e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
}
