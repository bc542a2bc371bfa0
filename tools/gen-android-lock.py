#!/usr/bin/env python3
"""Dev-time tool (CI does not run it): rewrites the block between
<!-- BEGIN android-lock --> and <!-- END android-lock --> in the parent pom.xml.

Why: Gradle-published POMs of androidx (and koin, accompanist) often name an AAR
without <type>aar</type>, so Maven asks for a .jar that does not exist; KMP root
modules bring metadata-only jars; and Maven's nearest-wins picks older versions
than Gradle's highest-wins plus group alignment. For every group:artifact in the
dependency graph of module android-deps this writes, at the highest version
requested (aligned per androidx group):
  * AAR: a managed entry <type>aar</type> (version), plus the same GA keyed as jar
    mapped to scope system / android-deps/empty.jar, which turns the phantom .jar
    references and the metadata-only root jars into an empty jar;
  * androidx / koin / ... JAR: a managed entry (version only).
It only collects the graph (reads POMs, downloads no jar or aar) and loops until stable.
Run it after changing a version or a dependency in android-deps/pom.xml:
    python3 tools/gen-android-lock.py
"""
import os, re, subprocess, sys, tempfile
from pathlib import Path

ROOT = Path(__file__).resolve().parent.parent
POM = ROOT / 'pom.xml'
M2 = Path(os.environ.get('M2_REPO', Path.home() / '.m2/repository'))
LOCK_GROUPS = ('androidx.', 'com.google.accompanist', 'com.airbnb.', 'com.google.android.gms', 'io.insert-koin', 'co.touchlab', 'org.jetbrains.androidx.',
               'org.jetbrains.compose.')
ALIGN_GROUPS = {'androidx.lifecycle', 'androidx.collection', 'androidx.core', 'androidx.arch.core', 'androidx.compose.ui', 'androidx.compose.material', 'androidx.compose.foundation', 'androidx.compose.runtime',
                'androidx.compose.animation', 'androidx.activity', 'androidx.fragment', 'androidx.savedstate',
                'androidx.appcompat', 'androidx.emoji2'}
def neutralise(g, a):
    # metadata-only KMP roots without a pointer to their -jvm variant, JetBrains' forks of androidx
    # (their classes clash with androidx's), and the desktop variants of androidx libraries
    return (f'{g}:{a}' in {'io.insert-koin:koin-core', 'io.insert-koin:koin-core-viewmodel'}
            or g.startswith(('org.jetbrains.androidx.', 'org.jetbrains.compose.')) or a.endswith('-desktop'))
EMPTY = '${maven.multiModuleProjectDirectory}/android-deps/empty.jar'
NODE = re.compile(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle):([^:\s)]+):(\w+)')
BEGIN, END = '<!-- BEGIN android-lock', '<!-- END android-lock -->'
DEPS_POM = ROOT / 'android-deps' / 'pom.xml'

def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit(): out.append((1, int(p), ''))
        else:
            q = p.lower()
            out.append((0, -3 if q.startswith('alpha') else -2 if q.startswith('beta') else -1 if q.startswith('rc') else 0, q))
    return out

def clean(v):   # '[2.8.7]' or '[2.8.3,2.8.3]' or '1.0' -> a concrete version (upper bound)
    parts = [x for x in v.strip('[]()').split(',') if x]
    return parts[-1]

def pom_text(g, a, v):
    p = M2 / g.replace('.', '/') / a / v / f'{a}-{v}.pom'
    if not p.exists():
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       cwd=tempfile.gettempdir(), capture_output=True)
    return p.read_text(errors='ignore') if p.exists() else ''

def kind(g, a, v):
    """'aar', 'kmp-root' (POM says aar, but a metadata-only .jar exists and the POM points at <a>-android), or 'jar'"""
    t = pom_text(g, a, v)
    m = re.search(r'<packaging>(\w+)</packaging>', t)
    if not m or m.group(1) != 'aar': return 'jar'
    return 'kmp-root' if f'<artifactId>{a}-android</artifactId>' in t else 'aar'

def manual_keys():
    s = POM.read_text()
    s = s[:s.index(BEGIN)] + s[s.index(END):]
    return set(re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>', s))

def collect():
    out = ROOT / 'target' / 'android-lock-tree.txt'
    out.parent.mkdir(exist_ok=True)
    r = subprocess.run(['mvn', '-q', '-B', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree', '-Dverbose',
                        f'-DoutputFile={out}', '-pl', 'android-deps'], cwd=ROOT, capture_output=True, text=True)
    vers = {}
    if r.returncode != 0:
        # a range conflict ([2.8.3,2.8.3] vs [2.8.7,2.8.7]) stops the collection: note the versions, pin, retry
        m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', r.stdout + r.stderr, re.S)
        if not m: sys.exit(r.stdout[-4000:] + r.stderr[-4000:])
        for chain in m.group(1).split(', '):
            g, a, t, v = chain.split(' -> ')[-1].split(':')[:4]
            vers.setdefault((g, a), set()).add(clean(v))
        return vers, False
    global typed, phantom
    typed, phantom = set(), set()
    for line in out.read_text().splitlines()[1:]:
        m = NODE.search(line)
        if not m: continue
        g, a, t, v, s = m.groups()
        vers.setdefault((g, a), set()).add(clean(v))
        if t == 'aar': typed.add((g, a))
        if s == 'system': phantom.add((g, a))
        mm = re.search(r'version managed from ([^;)\s]+)', line)
        if mm: vers[(g, a)].add(clean(mm.group(1)))
    return vers, True

def render(gas, known):
    manual = manual_keys()
    best = {ga: max(known[ga], key=vkey) for ga in gas}
    top = {}
    for (g, a), v in best.items():
        if g in ALIGN_GROUPS and not neutralise(g, a):
            top[g] = max(top.get(g, v), v, key=vkey)
    lines = []
    for (g, a) in sorted(gas):
        if (g, a) in manual or not g.startswith(LOCK_GROUPS): continue
        v = top.get(g, best[(g, a)]) if g in ALIGN_GROUPS else best[(g, a)]
        sysdep = (f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                  f'<scope>system</scope><systemPath>{EMPTY}</systemPath></dependency>')
        if neutralise(g, a):
            lines.append(sysdep); continue
        k = kind(g, a, v)
        if k == 'aar':   # typed refs get the version, untyped (phantom .jar) refs become empty.jar
            lines.append(f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type></dependency>')
            lines.append(sysdep)
        elif k == 'kmp-root':   # keep its (metadata-only) jar: its POM leads on to <a>-android
            lines.append(f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type></dependency>')
            lines.append(f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>')
        else:
            lines.append(f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>')
    return '\n'.join(lines)

def write(block, pom=POM):
    s = pom.read_text()
    new = re.sub(r'(<!-- BEGIN android-lock[^>]*-->\n).*?(\s*<!-- END android-lock -->)',
                 lambda m: m.group(1) + block + ('\n' if block else '') + m.group(2).lstrip('\n'), s, flags=re.S)
    pom.write_text(new)
    return new != s

def direct_block():
    # AARs that are only ever named without <type>aar</type> (so only as a phantom .jar): declare them directly
    missing = sorted(ga for ga in phantom - typed if not neutralise(*ga))
    direct.update(missing)
    return '\n'.join(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><type>aar</type></dependency>'
                     for g, a in sorted(direct))

known, direct = {}, set(re.findall(r'<dependency><groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><type>aar</type></dependency>',
    re.search(r'BEGIN android-lock.*?END android-lock', DEPS_POM.read_text(), re.S).group(0)))
for i in range(40):
    vers, complete = collect()
    for ga, vs in vers.items(): known.setdefault(ga, set()).update(vs)
    changed = write(render(vers.keys() if complete else known.keys(), known))
    if complete: changed = write(direct_block(), DEPS_POM) or changed
    if complete and not changed:
        print(f'stable after {i + 1} passes'); break
    print(f'pass {i + 1}: ' + ('updated' if complete else 'pinned a range conflict'))
else:
    sys.exit('did not converge')
