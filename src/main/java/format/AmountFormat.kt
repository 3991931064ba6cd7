package format

/** An amount as typed, without its grouping commas, spaces and currency signs. */
fun String.stripAmount(): String = filter { it.isDigit() || it == '.' || it == '-' }
