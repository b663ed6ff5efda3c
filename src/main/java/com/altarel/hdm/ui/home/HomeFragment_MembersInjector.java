/*
 * Sets a HomeFragment's justUtils and mapCommands fields once the fragment exists. injectMembers
 * gets one value from each stored provider and writes justUtils before mapCommands through the
 * static setters. Those setters can also be used directly with existing values. The target fields
 * are written from this class, so they cannot be private.
 */
package com.altarel.hdm.ui.home;

import com.altarel.hdm.ui.map.map_commands.MapCommands;
import com.altarel.hdm.utils.JustUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<JustUtils> justUtilsProvider;

  private final Provider<MapCommands> mapCommandsProvider;

  public HomeFragment_MembersInjector(Provider<JustUtils> justUtilsProvider,
      Provider<MapCommands> mapCommandsProvider) {
    this.justUtilsProvider = justUtilsProvider;
    this.mapCommandsProvider = mapCommandsProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<JustUtils> justUtilsProvider,
      Provider<MapCommands> mapCommandsProvider) {
    return new HomeFragment_MembersInjector(justUtilsProvider, mapCommandsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectJustUtils(instance, justUtilsProvider.get());
    // Each provider is asked once per injectMembers call; repeated injection fetches again.
    injectMapCommands(instance, mapCommandsProvider.get());
  }

  public static void injectJustUtils(HomeFragment instance, JustUtils justUtils) {
    // Overwrites any existing value and stores null as given.
    instance.justUtils = justUtils;
  }

  public static void injectMapCommands(HomeFragment instance, MapCommands mapCommands) {
    instance.mapCommands = mapCommands;
  }
}
