package com.garberia.guandilingqian;

/** Automatically generated file. DO NOT MODIFY 
 * 文件已自动生成.请不要修改!
 * */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int cover=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int qian=0x7f020003;
        public static final int qian2=0x7f020004;
        public static final int qian_1=0x7f020005;
        public static final int qian_2=0x7f020006;
        public static final int shape=0x7f020007;
        public static final int shape2=0x7f020008;
    }
    public static final class id {
        public static final int IvQian=0x7f070006;
        public static final int admogo_layout=0x7f070005;
        public static final int btnAbout=0x7f070004;
        public static final int btnExplain=0x7f070018;
        public static final int btnHand=0x7f070001;
        public static final int btnNext=0x7f070015;
        public static final int btnRandom=0x7f070002;
        public static final int btnReset=0x7f070019;
        public static final int btnShare=0x7f070014;
        public static final int btnUnscramble=0x7f070003;
        public static final int btnUp=0x7f070013;
        public static final int content=0x7f070012;
        public static final int etNumber=0x7f070000;
        public static final int llQian=0x7f070016;
        public static final int svContent=0x7f070011;
        public static final int tvField1=0x7f070008;
        public static final int tvField2=0x7f070009;
        public static final int tvField3=0x7f07000a;
        public static final int tvField4=0x7f07000b;
        public static final int tvField5=0x7f07000c;
        public static final int tvField6=0x7f07000d;
        public static final int tvField7=0x7f07000e;
        public static final int tvField8=0x7f07000f;
        public static final int tvQTitle=0x7f070007;
        public static final int tvQianNO=0x7f070017;
        public static final int tvTitle=0x7f070010;
        public static final int wbabout=0x7f07001a;
    }
    public static final class layout {
        public static final int dialog_entry=0x7f030000;
        public static final int first=0x7f030001;
        public static final int main=0x7f030002;
        public static final int showinfo=0x7f030003;
        public static final int showqian=0x7f030004;
        public static final int webabout=0x7f030005;
    }
    public static final class raw {
        public static final int right=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
    public static final class style {
        public static final int MyTheme=0x7f050000;
    }
}
