package com.raizlabs.android.dbflow.config;
public class FlowManager { public static void init(FlowConfig c) {} }
