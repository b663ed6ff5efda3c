/*
 * Fills a FavoriteFragment's justUtils and mapCommands fields after the fragment object exists.
 * injectMembers fetches one value from each stored provider and writes justUtils first, then
 * mapCommands. The static setters can also be called on their own with values already in hand.
 * Because the fields are assigned from this class, they cannot be private in FavoriteFragment.
 */
package com.altarel.hdm.ui.favorite;

import com.altarel.hdm.ui.map.map_commands.MapCommands;
import com.altarel.hdm.utils.JustUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<JustUtils> justUtilsProvider;

  private final Provider<MapCommands> mapCommandsProvider;

  public FavoriteFragment_MembersInjector(Provider<JustUtils> justUtilsProvider,
      Provider<MapCommands> mapCommandsProvider) {
    this.justUtilsProvider = justUtilsProvider;
    this.mapCommandsProvider = mapCommandsProvider;
  }

  public static MembersInjector<FavoriteFragment> create(Provider<JustUtils> justUtilsProvider,
      Provider<MapCommands> mapCommandsProvider) {
    return new FavoriteFragment_MembersInjector(justUtilsProvider, mapCommandsProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    // A fresh get on each provider per call, so injecting two fragments may or may not share
    // instances, depending on provider scope.
    injectJustUtils(instance, justUtilsProvider.get());
    injectMapCommands(instance, mapCommandsProvider.get());
  }

  public static void injectJustUtils(FavoriteFragment instance, JustUtils justUtils) {
    // Plain assignment: any earlier value is overwritten, and a null argument is stored as given.
    instance.justUtils = justUtils;
  }

  public static void injectMapCommands(FavoriteFragment instance, MapCommands mapCommands) {
    instance.mapCommands = mapCommands;
  }
}
