/*
 * Defines one public int constant per name, numbered 0 to 77 with no gaps and no repeats, so each
 * value is a unique key for its name. The values follow the alphabetical order of the names, with
 * _all first, so every value is its name's position in that list: aebList comes second and holds
 * 1, and wbSelectIndex comes last and holds 77.
 */
package com.melsatra.pro;

public class BR {
  /**
   * These static final ints with constant initializers are compile-time constants, which Java
   * copies into every class that reads them, so a changed value only reaches code that is
   * recompiled.
   */
  public static final int _all = 0;

  /**
   * Several names come in threes: a bare name, then the same name with 2, then with Titan, each
   * with its own value; here 1, 2 and 3.
   */
  public static final int aebList = 1;

  public static final int aebList2 = 2;

  public static final int aebListTitan = 3;

  public static final int aebSelectIndex = 4;

  public static final int aebSelectIndex2 = 5;

  public static final int aebSelectIndexTitan = 6;

  public static final int audioGain = 7;

  public static final int audioType = 8;

  public static final int bitrate = 9;

  public static final int bottomLogoChecked = 10;

  public static final int bracketEv = 11;

  public static final int brightness = 12;

  public static final int colorModeSelection = 13;

  public static final int contentType = 14;

  public static final int contentTypeSelection = 15;

  public static final int contrast = 16;

  public static final int delayTimerList = 17;

  public static final int delayTimerList2 = 18;

  public static final int delayTimerListTitan = 19;

  public static final int delayTimerSelectIndex = 20;

  public static final int delayTimerSelectIndex2 = 21;

  public static final int delayTimerSelectIndexTitan = 22;

  /**
   * Inserting a new name above this one to keep alphabetical order would push ev and every later
   * value up by one, changing numbers that other code may already hold.
   */
  public static final int ev = 23;

  public static final int fanChecked = 24;

  public static final int fanLevel = 25;

  public static final int flatColorModeChecked = 26;

  public static final int formatSelection = 27;

  public static final int frequency = 28;

  public static final int gyroChecked = 29;

  public static final int hdrEv = 30;

  public static final int info = 31;

  public static final int isoCapList = 32;

  public static final int isoCapSelectIndex = 33;

  public static final int isoList = 34;

  public static final int isoSelectIndex = 35;

  public static final int itemSelectedListener = 36;

  public static final int ledChecked = 37;

  public static final int liveFramerate = 38;

  public static final int liveStitchBitrate = 39;

  public static final int liveUrl = 40;

  public static final int longShutter = 41;

  public static final int longShutter2 = 42;

  public static final int longShutterTitan = 43;

  public static final int mode = 44;

  public static final int opticalFlowChecked = 45;

  public static final int previewViewModel = 46;

  public static final int progressChangeListener = 47;

  public static final int projectionSelection = 48;

  public static final int rawEnable = 49;

  public static final int realTimeStitchChecked = 50;

  public static final int restoreLastSettingChecked = 51;

  public static final int saturation = 52;

  public static final int saveOriginChecked = 53;

  public static final int saveStitchChecked = 54;

  public static final int setting = 55;

  public static final int sharpness = 56;

  public static final int showLongShutter = 57;

  public static final int shutterList = 58;

  public static final int shutterSelectIndex = 59;

  public static final int singleResolutionSelection = 60;

  public static final int speakerChecked = 61;

  public static final int stitchModeSelection = 62;

  public static final int stitchResolutionSelection = 63;

  public static final int tenBitChecked = 64;

  public static final int tvBracketEvValue = 65;

  public static final int tvEvValue = 66;

  public static final int tvHdrEvValue = 67;

  public static final int videoBaseFrameRateSelection = 68;

  public static final int videoFragmentChecked = 69;

  public static final int videoInterval = 70;

  public static final int videoSingleLensResolutionSelection = 71;

  public static final int videoStitchResolutionSelection = 72;

  public static final int viewModel = 73;

  public static final int viewModel2 = 74;

  public static final int viewModelTitan = 75;

  public static final int wbList = 76;

  /**
   * Highest value; a name appended after it would take 78 and leave every existing value
   * unchanged.
   */
  public static final int wbSelectIndex = 77;
}
