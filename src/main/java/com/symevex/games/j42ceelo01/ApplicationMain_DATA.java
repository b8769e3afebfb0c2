package com.symevex.games.j42ceelo01;

import com.symevex.android42.application.J42ApplicationMain_DATA;

/**
 * The dice game's application class, named in the manifest.
 */
public class ApplicationMain_DATA extends J42ApplicationMain_DATA {
}
