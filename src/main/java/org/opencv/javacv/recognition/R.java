package org.opencv.javacv.recognition;

/** @noinspection ALL*/
public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_add_face = 2131165207;

    public static int ic_apps = 2131165208;

    public static int ic_faces = 2131165215;

    public static int ic_flip_camera = 2131165216;

    public static int ic_home = 2131165217;

    public static int ic_launcher_background = 2131165218;

    public static int ic_settings = 2131165219;

    public static int image1 = 2131165220;

    private drawable() {
    }
  }

  public static final class font {
    public static int poppins_black = 2131230720;

    public static int poppins_black_italic = 2131230721;

    public static int poppins_bold = 2131230722;

    public static int poppins_bold_italic = 2131230723;

    public static int poppins_extra_bold = 2131230724;

    public static int poppins_extra_bold_italic = 2131230725;

    public static int poppins_extra_light = 2131230726;

    public static int poppins_extra_light_italic = 2131230727;

    public static int poppins_italic = 2131230728;

    public static int poppins_light = 2131230729;

    public static int poppins_light_italic = 2131230730;

    public static int poppins_medium = 2131230731;

    public static int poppins_medium_italic = 2131230732;

    public static int poppins_regular = 2131230733;

    public static int poppins_semi_bold = 2131230734;

    public static int poppins_semi_bold_italic = 2131230735;

    public static int poppins_thin = 2131230736;

    public static int poppins_thin_italic = 2131230737;

    private font() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131492864;

    public static int ic_launcher_foreground = 2131492865;

    public static int ic_launcher_round = 2131492866;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name = 2131558401;

    private string() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2131755008;

    public static int data_extraction_rules = 2131755009;

    private xml() {
    }
  }
}
