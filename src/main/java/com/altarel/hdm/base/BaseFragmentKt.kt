package com.altarel.hdm.base
