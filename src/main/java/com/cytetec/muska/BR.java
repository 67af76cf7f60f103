/*
 * A fixed table of int keys. _all is 0, and the other twenty names follow in alphabetical order,
 * numbered 1 to 20, so every key is distinct. Each value is a compile-time constant, so code that
 * reads one gets the number inlined.
 */
package com.cytetec.muska;

public class BR {
  public static final int _all = 0;

  public static final int acao = 1;

  public static final int action = 2;

  public static final int artist = 3;

  public static final int artista = 4;

  public static final int billing = 5;

  public static final int date = 6;

  public static final int home = 7;

  public static final int indicativo = 8;

  public static final int labels = 9;

  public static final int labes = 10;

  public static final int message = 11;

  public static final int pacote = 12;

  public static final int playlist = 13;

  public static final int price = 14;

  public static final int promotion = 15;

  public static final int realise = 16;

  public static final int track = 17;

  public static final int user = 18;

  public static final int utilizador = 19;

  public static final int voucher = 20;
}
