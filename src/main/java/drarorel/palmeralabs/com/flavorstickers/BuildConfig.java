package drarorel.palmeralabs.com.flavorstickers;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.palmeralabs.tattoo_tribal_stickers";
  public static final String BUILD_TYPE = "app_tattoo_release";
  public static final String FLAVOR = "app_tattoo";
  public static final int VERSION_CODE = 43;
  public static final String VERSION_NAME = "19.2";
  public static final String admob_app_id = "ca-app-pub-0000000000000000~0000000000";
  public static final boolean mostrar_anuncios = true;
  public static final String pk_r = "BAQADIQCyEFZ4I2fFMPwe6juTiIzBpum4fxWyn9MnFlD8SfciWB3Yg2onPmtss6cqeb0LiC0sY2EnJdCpS7rdpz97e8N6kucmt9aMo+A4QjDsZe3569MwYrpYBe4K4nvKWYJ0jTw3Sx4RoR+Pe2K1i4uEdvwFeYqemu4Ettx9L65eShRIVcFjmKQUBHSHHSY1gGoFVXeuZ2BJ+O+5cXfjVF3FwlQDhJPY69HYx/xqVAkPQmR45PBarmqihzej0lqZVRJf+zIEoc2itSAWdenVrR6TShyKAUrZLsvmgcTK4IpZP3RLZd/5WU+SHwEj03iXyilVjfsuSsw1kQm2fIoIp8m1twxAEQACKgCBIIMA8QACOAAFEQAB0w9GikhqkgBNAjIBIIM";
  public static final String pk_r_p = "BAQADIQCyEFZ4I2fFMPwe6juTiIzBpum4fxWyn9MnFlD8SfciWB3Yg2onPmtss6cqeb0LiC0sY2EnJdCpS7rdpz97e8N6kucmt9aMo+A4QjDsZe3569MwYrpYBe4K4nvKWYJ0jTw3Sx4RoR+Pe2pAlMerAK1i4uEdvwFeYqemu4Ettx9L65eShRIVcFjmKQUBHSHHSY1gGoFVXeuZ2BJ+O+5cXfjVF3FwlQDhJPY69HYx/xqVAkPQmR45PBarmqihzej0lqZVRJf+zIEoc2itSAWdenVrR6TShyKAUrZLsvmgcTK4IpZP3RLZd/5WU+SHwEj03iXyilVjfsuSsw1kQm2fIoIp8m1twxAEQACKgCBIIMA8QACOAAFEQAB0w9GikhqkgBNAjIBIIM";
  public static final String in_app_no_ads_sku = "no_ads";
}
