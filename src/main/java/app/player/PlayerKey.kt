package app.player

/** Identifies one player sharing a load control. */
class PlayerKey
