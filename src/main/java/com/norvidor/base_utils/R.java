package com.norvidor.base_utils;

public final class R {
   private R() {}


   public static final class array {
      private array() {}

      public static final int certificate_type_items = 2130903043;
      public static final int certificate_type_items_3 = 2130903044;
      public static final int certificate_type_items_4 = 2130903045;
      public static final int certificate_type_items_id = 2130903046;
      public static final int certificate_type_items_v2 = 2130903047;
      public static final int default_tab_name = 2130903048;
      public static final int dinghe_tab_name = 2130903049;
      public static final int fetal_heart_record_time = 2130903050;
      public static final int medical_feetype_items = 2130903059;
      public static final int medication_charge = 2130903060;
      public static final int medication_cycle = 2130903061;
      public static final int medication_description = 2130903062;
      public static final int medication_times = 2130903063;
      public static final int menu_fetal_heart_monitor = 2130903064;
      public static final int menu_fetal_heart_monitor2 = 2130903065;
      public static final int nation_dialog_items = 2130903067;
      public static final int relation_dialog_items = 2130903069;
      public static final int relation_dialog_items_child = 2130903070;
      public static final int relation_dialog_items_huaxia = 2130903071;
      public static final int sport_sort = 2130903102;
   }

   public static final class drawable {
      private drawable() {}

      public static final int common_error = 2131231319;
   }

   public static final class string {
      private string() {}

      public static final int aToz = 2131886080;
      public static final int claims_uploadimage_guotaijunan_unit_hint = 2131886192;
      public static final int claims_uploadimage_hangtianbayuan_hint = 2131886193;
      public static final int claims_uploadimage_hint = 2131886194;
      public static final int claims_uploadimage_huaxia_unit_hint = 2131886195;
      public static final int claims_uploadimage_shenhua_hint = 2131886196;
      public static final int claims_uploadimage_tpybx_sh_hint = 2131886197;
      public static final int zeroTonine = 2131887777;
   }
}
