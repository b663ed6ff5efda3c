/*
 * Declares the single method a component uses to inject a FavoriteFragment.
 */
package com.altarel.hdm.ui.favorite;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
